// Stand-in for kotlinx.serialization's ArrayListSerializer (see kotlinx/serialization/Serializable.java):
// the serializer of a list, made from its element's serializer.
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListSerializer<E> implements KSerializer<java.util.List<E>> {
    private final SerialDescriptor descriptor;

    public ArrayListSerializer(KSerializer<E> element) {
        descriptor = new PluginGeneratedSerialDescriptor("kotlin.collections.ArrayList", null, 1);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
