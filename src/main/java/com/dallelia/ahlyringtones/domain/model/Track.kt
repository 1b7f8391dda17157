/*
 * Track model keyed by a String id; equality and hash use only id, so isLiked and likes never
 * affect set or map lookups.
 */
package com.dallelia.ahlyringtones.domain.model

import androidx.annotation.Keep

@Keep
data class Track(
    var id: String = "",
    var title: String = "",
    var artist: String = "",
    var url: String = "",
    var isLiked: Boolean = false,
    var likes: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (other is Track) {
            return other.id == id
        }
        return false
    }

    /**
     * Uses the String hash, matching equals, which compares only id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
