/*
 * Describes the six-field track DTO for kotlinx.serialization. A static descriptor holds the
 * element names, and the childSerializers array follows those names one for one.
 */
package app.data.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TrackDtoSerializer implements GeneratedSerializer {
    public static final TrackDtoSerializer INSTANCE = new TrackDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Six elements are declared, matching the six serializers returned by childSerializers.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dallelia.ahlyringtones.data.dto.TrackDto", INSTANCE, 6);
        generatedDescriptor.addElement("id");
        generatedDescriptor.addElement("title");
        generatedDescriptor.addElement("artist");
        generatedDescriptor.addElement("url");
        // isLiked at index 4 is the only boolean element and pairs with BooleanSerializer.
        generatedDescriptor.addElement("isLiked");
        // As an int, likes holds at most 2147483647.
        generatedDescriptor.addElement("likes");
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single StringSerializer covers the first four slots: id, title, artist and url.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Here id uses the string serializer, while the other DTOs use LongSerializer.INSTANCE for id. likes
        // takes IntSerializer.INSTANCE.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }
}
