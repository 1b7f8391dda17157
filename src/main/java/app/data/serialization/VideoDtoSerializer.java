/*
 * Describes the six-field video DTO for kotlinx.serialization. The descriptor's element order
 * fixes the order of the serializers returned by childSerializers.
 */
package app.data.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class VideoDtoSerializer implements GeneratedSerializer {
    public static final VideoDtoSerializer INSTANCE = new VideoDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 6 must equal the six addElement calls and the six serializers returned
        // below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dallelia.ahlyringtones.data.dto.VideoDto", INSTANCE, 6);
        generatedDescriptor.addElement("id");
        generatedDescriptor.addElement("title");
        generatedDescriptor.addElement("image");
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
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // id at index 0 and likes at index 5 are both 64-bit longs. title, image and url share one
        // StringSerializer, and isLiked at index 4 uses BooleanSerializer.
        return new KSerializer[]{LongSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE};
    }
}
