// Stand-in: kotlinx.serialization's empty descriptor array under its shrunk name (see
// kotlinx/serialization/Serializable.java).
package p4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class g_2 {
    public static final SerialDescriptor[] a = new SerialDescriptor[0];
}
