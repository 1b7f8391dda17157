/*
 * Receives untyped values for VideosFragment, with kind choosing how they are read. Kind 0 expects
 * a list of ItemModel and installs a fresh VideoAdapter on recyclerView. Any other kind expects a
 * Boolean loading flag that drives swipeRefreshLayout.
 */
package app.ui2

import app.ads.SwitchRunnable
import app.ads.VideoAdapter
import model.ItemModel

// kind 0 receives the video list, any other kind receives the loading state
class VideoListCallback(
    val owner: VideosFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                // A null list passes this cast but then fails at the !! below.
                val list = value as List<ItemModel>?
                val adapter = VideoAdapter(owner.requireActivity(), list!!)
                owner.videoAdapter = adapter
                owner.recyclerView.adapter = adapter
                owner.videoAdapter.notifyDataSetChanged()
                return Unit
            }
            else -> {
                val isLoading = value as Boolean
                // When the flag is true, SwitchRunnable is posted so it runs on the layout's
                // message queue. When it is false, the spinner is turned off only if it is
                // currently showing.
                if (isLoading) {
                    owner.swipeRefreshLayout.post(SwitchRunnable(owner, 12))
                } else {
                    val layout = owner.swipeRefreshLayout
                    if (layout.isRefreshing) {
                        layout.isRefreshing = false
                    }
                }
                return Unit
            }
        }
    }
}
