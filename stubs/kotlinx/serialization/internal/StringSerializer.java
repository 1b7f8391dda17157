// Stand-in for kotlinx.serialization's StringSerializer (see kotlinx/serialization/Serializable.java).
package kotlinx.serialization.internal;

/**
 * Single shared serializer whose descriptor carries only the serial name kotlin.String.
 */
public final class StringSerializer extends PrimitiveSerializer<String> {
    public static final StringSerializer INSTANCE = new StringSerializer();

    private StringSerializer() {
        super("kotlin.String");
    }
}
