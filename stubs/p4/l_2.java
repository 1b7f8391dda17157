// Stand-in: kotlinx.serialization's ShortSerializer under the shrunk name the generated serializer copies use (see
// kotlinx/serialization/Serializable.java).
package p4;

import kotlinx.serialization.internal.PrimitiveSerializer;

public final class l_2 extends PrimitiveSerializer<Short> {
    public static final l_2 a = new l_2();

    private l_2() {
        super("kotlin.Short");
    }
}
