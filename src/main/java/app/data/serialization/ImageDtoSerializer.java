/*
 * Describes the four-field image DTO for kotlinx.serialization. A static descriptor lists the
 * element names, and childSerializers returns one serializer per element in the same order, so
 * index i of the array serializes element i.
 */
package app.data.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ImageDtoSerializer implements GeneratedSerializer {
    /**
     * This is declared before the static block, so INSTANCE is already set when it is passed to
     * the descriptor constructor.
     */
    public static final ImageDtoSerializer INSTANCE = new ImageDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 4 must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dallelia.ahlyringtones.data.dto.ImageDto", INSTANCE, 4);
        generatedDescriptor.addElement("id");
        generatedDescriptor.addElement("url");
        generatedDescriptor.addElement("isLiked");
        generatedDescriptor.addElement("likes");
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One LongSerializer reference covers both id at index 0 and likes at index 3.
        KSerializer numberSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{numberSerializer, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, numberSerializer};
    }
}
