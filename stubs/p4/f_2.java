// Stand-in: kotlinx.serialization's LongSerializer under the shrunk name the generated serializer copies use (see
// kotlinx/serialization/Serializable.java).
package p4;

import kotlinx.serialization.internal.PrimitiveSerializer;

public final class f_2 extends PrimitiveSerializer<Long> {
    public static final f_2 a = new f_2();

    private f_2() {
        super("kotlin.Long");
    }
}
