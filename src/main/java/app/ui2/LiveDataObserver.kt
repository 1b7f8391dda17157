/*
 * Routes LiveData updates from ImagesFragment's repository into that fragment's fields and views,
 * choosing behavior by kind. Kind 0 drives the refresh spinner, and any other kind installs a new
 * ImageFeedAdapter over the emitted list.
 */
package app.ui2

import androidx.lifecycle.Observer
import app.ads.ImageFeedAdapter
import app.ads.SwitchRunnable

class LiveDataObserver(val fragment: ImagesFragment, val kind: Int) : Observer<Any?> {

    // 0: refreshing state, otherwise: the list of images
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // A null value makes this Boolean cast throw. True posts the SwitchRunnable to the
            // layout's queue, and false only turns the spinner off if it is showing.
            0 -> if (value as Boolean) {
                fragment.swipeRefreshLayout.post(SwitchRunnable(fragment, 4))
            } else if (fragment.swipeRefreshLayout.isRefreshing) {
                fragment.swipeRefreshLayout.setRefreshing(false)
            }
            1 -> {
                fragment.imageAdapter = ImageFeedAdapter(fragment.requireContext(), value as List<Nothing>)
                fragment.imagesRecyclerView.setAdapter(fragment.imageAdapter)
                fragment.imageAdapter.notifyDataSetChanged()
            }
            else -> {
                fragment.imageAdapter = ImageFeedAdapter(fragment.requireActivity(), value as List<Nothing>)
                fragment.imagesRecyclerView.setAdapter(fragment.imageAdapter)
                fragment.imageAdapter.notifyDataSetChanged()
            }
        }
    }
}
