// Stand-in for kotlinx.serialization's empty descriptor array (see kotlinx/serialization/Serializable.java).
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PluginHelperInterfacesKt {
    public static final SerialDescriptor[] EMPTY_DESCRIPTOR_ARRAY = new SerialDescriptor[0];
}
