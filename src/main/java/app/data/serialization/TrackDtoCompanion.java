/*
 * Returns the shared TrackDtoSerializer.INSTANCE as the track DTO's serializer.
 */
package app.data.serialization;

import kotlinx.serialization.KSerializer;

public final class TrackDtoCompanion {

    public final KSerializer serializer() {
        return TrackDtoSerializer.INSTANCE;
    }
}
