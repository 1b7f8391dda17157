package com.dallelia.ahlyringtones.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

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
)
