/*
 * Hands out the shared ImageDtoSerializer.INSTANCE whenever a serializer is requested.
 */
package app.data.serialization;

import kotlinx.serialization.KSerializer;

public final class ImageDtoCompanion {

    public final KSerializer serializer() {
        return ImageDtoSerializer.INSTANCE;
    }
}
