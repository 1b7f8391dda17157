/*
 * Holds one track as a serializable record with defaults for every field; unlike TrackDocument,
 * likes is an Int and isLiked a flag.
 */
package com.dallelia.ahlyringtones.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TrackDto(
    var id: String = "",
    var title: String = "",
    var artist: String = "",
    var url: String = "",
    var isLiked: Boolean = false,
    var likes: Int = 0
)
