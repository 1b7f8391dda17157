// Stand-in for kotlinx.serialization's KSerializer (see Serializable.java): a serializer is known by its descriptor.
package kotlinx.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface KSerializer<T> {
    SerialDescriptor getDescriptor();
}
