/*
 * Holds an encrypted topic payload, its key identifier and an encapsulated key as an immutable
 * value. Its equals and hashCode compare the byte arrays by content, not by reference, and
 * toString decodes both arrays as text for display.
 */
package app.topics;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;

import kotlin.text.Charsets;

public final class EncryptedTopic {
    public final byte[] encryptedTopic;

    public final String keyIdentifier;

    public final byte[] encapsulatedKey;

    public EncryptedTopic(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptedTopic)) {
            return false;
        }
        EncryptedTopic topic = (EncryptedTopic) obj;
        // keyIdentifier on this object must be non-null, since contentEquals is called on it. Two
        // topics are equal only when all three fields match.
        if (!Arrays.equals(this.encryptedTopic, topic.encryptedTopic) || !this.keyIdentifier.contentEquals(topic.keyIdentifier) || !Arrays.equals(this.encapsulatedKey, topic.encapsulatedKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing the arrays through Arrays.hashCode gives topics with equal content equal hash
        // codes, matching equals.
        return Objects.hash(Arrays.hashCode(this.encryptedTopic), this.keyIdentifier, Arrays.hashCode(this.encapsulatedKey));
    }

    @Override
    public final String toString() {
        Charset charset = Charsets.UTF_8;
        // Byte arrays are decoded as text with the charset from Charsets.UTF_8. Invalid byte sequences
        // print as replacement characters.
        return A.Helpers.concat("EncryptedTopic { ", "EncryptedTopic=" + new String(this.encryptedTopic, charset) + ", KeyIdentifier=" + this.keyIdentifier + ", EncapsulatedKey=" + new String(this.encapsulatedKey, charset) + " }");
    }
}
