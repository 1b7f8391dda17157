// Stand-in: kotlinx.serialization's IntSerializer under the shrunk name the generated serializer copies use (see
// kotlinx/serialization/Serializable.java).
package p4;

import kotlinx.serialization.internal.PrimitiveSerializer;

public final class e_2 extends PrimitiveSerializer<Integer> {
    public static final e_2 a = new e_2();

    private e_2() {
        super("kotlin.Int");
    }
}
