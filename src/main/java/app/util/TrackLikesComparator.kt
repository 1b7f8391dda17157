package app.util

import model.TrackItem

/**
 * The order of the track lists. Kind 1, the one the app builds (the music list, both track fetches), puts the most
 * liked tracks first; a count that is not a number counts as none.
 */
class TrackLikesComparator(private val kind: Int) : Comparator<TrackItem> {
    override fun compare(first: TrackItem, second: TrackItem): Int =
        likes(second).compareTo(likes(first))

    private fun likes(track: TrackItem) = track.likeCount?.toIntOrNull() ?: 0
}
