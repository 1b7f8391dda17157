// Stand-in for kotlinx.serialization's LongSerializer (see kotlinx/serialization/Serializable.java).
package kotlinx.serialization.internal;

/**
 * No encoding or decoding, unlike the library's.
 */
public final class LongSerializer extends PrimitiveSerializer<Long> {
    public static final LongSerializer INSTANCE = new LongSerializer();

    private LongSerializer() {
        super("kotlin.Long");
    }
}
