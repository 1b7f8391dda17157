/*
 * Describes the four-field track document for kotlinx.serialization. title, artist and url use
 * StringSerializer, while likes takes its serializer from a Lazy in
 * TrackDocument.$childSerializers.
 */
package app.data.serialization;

import com.dallelia.ahlyringtones.data.dto.TrackDocument;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TrackDocumentSerializer implements GeneratedSerializer {
    public static final TrackDocumentSerializer INSTANCE = new TrackDocumentSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dallelia.ahlyringtones.data.dto.TrackDocument", INSTANCE, 4);
        generatedDescriptor.addElement("title");
        generatedDescriptor.addElement("artist");
        generatedDescriptor.addElement("url");
        // likes sits at index 3, which is why childSerializers reads lazySerializers[3] for it.
        generatedDescriptor.addElement("likes");
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 3 of this array is read; the three string slots use StringSerializer directly.
        Lazy[] lazySerializers = TrackDocument.$childSerializers;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // getValue on the Lazy supplies the likes serializer. The cast to KSerializer throws
        // ClassCastException if it yields another type.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, (KSerializer) lazySerializers[3].getValue()};
    }
}
