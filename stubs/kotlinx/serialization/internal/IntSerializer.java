// Stand-in for kotlinx.serialization's IntSerializer (see kotlinx/serialization/Serializable.java).
package kotlinx.serialization.internal;

/**
 * No encoding or decoding, unlike the library's.
 */
public final class IntSerializer extends PrimitiveSerializer<Integer> {
    public static final IntSerializer INSTANCE = new IntSerializer();

    private IntSerializer() {
        super("kotlin.Int");
    }
}
