// Stand-in for kotlinx.serialization's primitive serializers (see kotlinx/serialization/Serializable.java):
// a serializer of one kotlin primitive, known by its serial name.
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class PrimitiveSerializer<T> implements KSerializer<T> {
    private final SerialDescriptor descriptor;

    protected PrimitiveSerializer(String serialName) {
        descriptor = new PluginGeneratedSerialDescriptor(serialName, null, 0);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
