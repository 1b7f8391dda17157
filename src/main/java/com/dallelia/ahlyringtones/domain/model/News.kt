/*
 * News item model identified only by id: equals and hashCode ignore every other field, so toggling
 * addedToFavorites or editing text keeps an item equal to its earlier copy.
 */
package com.dallelia.ahlyringtones.domain.model

import androidx.annotation.Keep

@Keep
data class News(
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
) {
    override fun equals(other: Any?): Boolean {
        return other is News && other.id == this.id
    }

    /**
     * Long id cut to Int, so equal ids always hash alike.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }
}
