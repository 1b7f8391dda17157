package app.ui2

import app.ads.RingtoneAdapter
import model.TrackItem
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.ktx.Firebase
import com.dallelia.ahlyringtones.data.dto.TrackDocument

/**
 * Serves RingtonesFragment as a single callback whose kind picks the job. Kind 0 receives a
 * Boolean loading flag and shows or hides the refresh spinner. Any other kind receives a Firestore
 * QuerySnapshot and rebuilds the track list and adapter.
 */
class TracksCallback(private val fragment: RingtonesFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if (value as Boolean) {
                    // Posted so the change runs on the view's message queue. The false branch acts
                    // only while the spinner is showing.
                    fragment.swipeRefreshLayout.post { fragment.swipeRefreshLayout.isRefreshing = true }
                } else if (fragment.swipeRefreshLayout.isRefreshing) {
                    fragment.swipeRefreshLayout.isRefreshing = false
                    return
                }
            }
            else -> {
                // Sorted by the numeric like count, most liked first. Counts 3, 10 and 7 give 10,
                // 7, 3, whereas comparing the strings would have put 7 before 10.
                val tracks = (value as QuerySnapshot).toObjects(
                    TrackDocument::class.java
                ).map { document ->
                    TrackItem().apply {
                        // Ids that are not numeric become 0.
                        id = document.id.toLongOrNull() ?: 0L
                        title = document.title
                        url = document.url
                        // Looks for the signed-in user's uid among the likers; with no user signed
                        // in, the lookup uses null.
                        isLiked = document.likes.contains(Firebase.auth.currentUser?.uid)
                        likeCount = document.likes.size.toString()
                    }
                }.sortedByDescending { track -> track.likeCount.toIntOrNull() }

                fragment.ringtoneAdapter = RingtoneAdapter(fragment.requireContext(), tracks)
                fragment.ringtonesRecyclerView.adapter = fragment.ringtoneAdapter
                fragment.ringtoneAdapter.notifyDataSetChanged()
            }
        }
    }

}
