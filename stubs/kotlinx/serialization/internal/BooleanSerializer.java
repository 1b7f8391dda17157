// Stand-in for kotlinx.serialization's BooleanSerializer (see kotlinx/serialization/Serializable.java).
package kotlinx.serialization.internal;

/**
 * No encoding or decoding, unlike the library's.
 */
public final class BooleanSerializer extends PrimitiveSerializer<Boolean> {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    private BooleanSerializer() {
        super("kotlin.Boolean");
    }
}
