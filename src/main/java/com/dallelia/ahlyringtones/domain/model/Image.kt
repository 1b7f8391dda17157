/*
 * Image model whose equality and hash depend only on id, so copies with different likes or isLiked
 * compare equal.
 */
package com.dallelia.ahlyringtones.domain.model

import androidx.annotation.Keep

@Keep
data class Image(
    var id: Long = 0L,
    var url: String = "",
    var isLiked: Boolean = false,
    var likes: Long = 0
) {
    override fun equals(other: Any?): Boolean {
        return other is Image && other.id == this.id
    }

    /**
     * Truncates the Long id to Int, so equal ids always give equal hashes.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }
}
