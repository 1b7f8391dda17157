/*
 * A value type for a topic identified by taxonomy version, model version and topic code. equals,
 * hashCode and toString are all built from these three fields.
 */
package app.topics;

public final class Topic {
    public final long modelVersion;
    public final long taxonomyVersion;
    public final int topicCode;

    /**
     * Arguments come in the order taxonomyVersion, modelVersion, topicCode, which differs from the
     * field declaration order.
     */
    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Topic)) {
            return false;
        }

        Topic topic = (Topic) obj;

        if (this.taxonomyVersion != topic.taxonomyVersion || this.modelVersion != topic.modelVersion || this.topicCode != topic.topicCode) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded as Long.hashCode does, then combined with the multiplier 31. For
        // example, taxonomyVersion 1, modelVersion 2 and topicCode 3 give (1*31+2)*31+3 = 1026.
        return (((((int) (this.taxonomyVersion ^ (this.taxonomyVersion >>> 32L))) * 31) + ((int) (this.modelVersion ^ (this.modelVersion >>> 32L)))) * 31) + this.topicCode;
    }

    @Override
    public final String toString() {
        return A.Helpers.concat("Topic { ", A.Helpers.concat(new StringBuilder("TaxonomyVersion=").append(this.taxonomyVersion).append(", ModelVersion=").append(this.modelVersion).append(", TopicCode="), this.topicCode, " }"));
    }
}
