// Stand-in for kotlinx.serialization's GeneratedSerializer (see kotlinx/serialization/Serializable.java):
// a class serializer that hands out one serializer per element.
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;

public interface GeneratedSerializer<T> extends KSerializer<T> {
    KSerializer<?>[] childSerializers();
}
