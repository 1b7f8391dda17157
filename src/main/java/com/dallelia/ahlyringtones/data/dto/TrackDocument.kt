package com.dallelia.ahlyringtones.data.dto

import androidx.annotation.Keep
import com.google.firebase.firestore.DocumentId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Missing keys take these defaults; likes defaults to an empty list.
 */
@Keep
@Serializable
data class TrackDocument(
    var title: String = "",
    var artist: String = "",
    var url: String = "",
    var likes: List<String> = listOf()
) {
    /** The Firestore document's id: the track's number, under which its like is sent. */
    @DocumentId
    var id: String = ""

    // What the serialization plugin generates for the serializer copies in app.data.serialization: the lazy element
    // serializers by index (only likes, a list, has one) and the serializer of that list.
    companion object {
        @JvmField
        val `$childSerializers`: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, lazy { childSerializer() })

        @JvmStatic
        fun childSerializer(): KSerializer<*> = ArrayListSerializer(StringSerializer.INSTANCE)
    }
}
