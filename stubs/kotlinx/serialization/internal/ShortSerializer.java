// Stand-in for kotlinx.serialization's ShortSerializer (see kotlinx/serialization/Serializable.java).
package kotlinx.serialization.internal;

/**
 * Single shared serializer whose descriptor carries only the serial name kotlin.Short.
 */
public final class ShortSerializer extends PrimitiveSerializer<Short> {
    public static final ShortSerializer INSTANCE = new ShortSerializer();

    private ShortSerializer() {
        super("kotlin.Short");
    }
}
