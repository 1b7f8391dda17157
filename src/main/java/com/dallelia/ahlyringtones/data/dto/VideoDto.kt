/*
 * Serializable video record; every field has a default, so decoding input that lacks a key still
 * builds an instance.
 */
package com.dallelia.ahlyringtones.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class VideoDto(
    var id: Long = 0L,
    var title: String = "",
    var image: String = "",
    var url: String = "",
    var isLiked: Boolean = false,
    var likes: Long = 0
)
