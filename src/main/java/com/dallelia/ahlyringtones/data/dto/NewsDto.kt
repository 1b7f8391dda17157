/*
 * Holds one news item as a mutable serializable record whose fields all default, so an absent key
 * decodes as zero, empty or false.
 */
package com.dallelia.ahlyringtones.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NewsDto(
    var id: Long = 0,
    var resourceId: Short = 0,
    var resource: String = "",
    var logo: String = "",
    var title: String = "",
    var image: String = "",
    var description: String = "",
    var data: String = "",
    var url: String = "",
    var addedToFavorites: Boolean = false
)
