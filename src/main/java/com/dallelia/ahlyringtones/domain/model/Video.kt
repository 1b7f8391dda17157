/*
 * Domain video model with the same fields as VideoDto, but equality compares only id.
 */
package com.dallelia.ahlyringtones.domain.model

import androidx.annotation.Keep

@Keep
data class Video(
    var id: Long = 0L,
    var title: String = "",
    var image: String = "",
    var url: String = "",
    var isLiked: Boolean = false,
    var likes: Long = 0
) {
    override fun equals(other: Any?): Boolean {
        return other is Video && other.id == this.id
    }

    /**
     * Hash is the id cut to Int, e.g. id 4294967297 hashes to 1.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }
}
