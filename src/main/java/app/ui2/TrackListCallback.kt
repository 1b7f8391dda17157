/*
 * Receives values from MusicFragment's data sources and applies them to that fragment's views,
 * with the action code deciding how the untyped value is cast. Codes 0 and 2 build a new
 * TrackAdapter from a track list and replace the RecyclerView's adapter. Code 1 shows or hides the
 * refresh spinner from a loading flag. A value of the wrong type for the code throws
 * ClassCastException.
 */
package app.ui2

import app.ads.SwitchRunnable
import app.ads.TrackAdapter
import model.TrackItem
import app.util.TrackLikesComparator
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.ktx.Firebase
import com.dallelia.ahlyringtones.data.dto.TrackDocument

class TrackListCallback(private val fragment: MusicFragment, val action: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val musicList = value as List<TrackItem>
                fragment.musicAdapter = TrackAdapter(fragment.requireActivity(), musicList)
                fragment.musicRecyclerView.adapter = fragment.musicAdapter
                fragment.musicAdapter.notifyDataSetChanged()
            }
            1 -> {
                val isLoading = value as Boolean
                // Starting the spinner is posted to the layout's message queue. Stopping it
                // happens at once, and only if the layout is refreshing.
                if (isLoading) {
                    fragment.swipeRefreshLayout.post(SwitchRunnable(fragment, 7))
                } else if (fragment.swipeRefreshLayout.isRefreshing) {
                    fragment.swipeRefreshLayout.isRefreshing = false
                }
            }
            else -> {
                val documents = (value as QuerySnapshot).toObjects(TrackDocument::class.java)

                // The numbers are data binding property ids.
                val musicList = documents.map { document ->
                    TrackItem().apply {
                        // Non-numeric document ids map to 0, so "42" gives 42 but "abc" gives 0.
                        id = document.id.toLongOrNull() ?: 0L
                        notifyPropertyChanged(14)
                        title = document.title
                        notifyPropertyChanged(27)
                        artist = document.artist
                        notifyPropertyChanged(3)
                        url = document.url
                        notifyPropertyChanged(30)
                        // With nobody signed in, uid is null and the check looks for null in the
                        // likes list. likeCount is the list size as text, so three likes give "3".
                        isLiked = document.likes.contains(Firebase.auth.currentUser?.uid)
                        likeCount = document.likes.size.toString()
                        notifyPropertyChanged(18)
                    }
                }.sortedWith(TrackLikesComparator(1))
                fragment.musicAdapter = TrackAdapter(fragment.requireContext(), musicList)
                fragment.musicRecyclerView.adapter = fragment.musicAdapter
                fragment.musicAdapter.notifyDataSetChanged()
            }
        }
    }
}
