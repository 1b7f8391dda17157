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
    /**
     * Tracks with the same id are equal whatever their title, likes or liked state.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Track) {
            return other.id == id
        }
        return false
    }

    // The id is expected to hold a number
    override fun hashCode(): Int {
        // toInt throws NumberFormatException for a non-numeric id or one outside the Int range.
        var result = id.toInt()
        result = 31 * result + title.hashCode()
        result = 31 * result + artist.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + likes
        return result
    }
}
