/*
 * Describes the ten-field news DTO for kotlinx.serialization. The static descriptor names each
 * element, and childSerializers returns a matching array in which position i serializes element i.
 */
package app.data.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ShortSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class NewsDtoSerializer implements GeneratedSerializer {
    public static final NewsDtoSerializer INSTANCE = new NewsDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Ten elements are declared here, and childSerializers must return exactly ten serializers
        // in the same order.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dallelia.ahlyringtones.data.dto.NewsDto", INSTANCE, 10);
        generatedDescriptor.addElement("id");
        // resourceId is paired with ShortSerializer, so its values must fit the short range of
        // -32768 to 32767.
        generatedDescriptor.addElement("resourceId");
        generatedDescriptor.addElement("resource");
        generatedDescriptor.addElement("logo");
        generatedDescriptor.addElement("title");
        generatedDescriptor.addElement("image");
        generatedDescriptor.addElement("description");
        generatedDescriptor.addElement("data");
        generatedDescriptor.addElement("url");
        generatedDescriptor.addElement("addedToFavorites");
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer idSerializer = LongSerializer.INSTANCE;
        KSerializer resourceIdSerializer = ShortSerializer.INSTANCE;
        // One StringSerializer instance fills seven slots, indexes 2 through 8. These are
        // resource, logo, title, image, description, data and url.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The last slot, BooleanSerializer, pairs with addedToFavorites at index 9.
        return new KSerializer[]{idSerializer, resourceIdSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
    }
}
