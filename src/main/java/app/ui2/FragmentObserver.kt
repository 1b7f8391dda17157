/*
 * Reacts to LiveData changes for four fragments, chosen by kind. Kinds 0 to 2 treat the value as a
 * loading flag. True posts a SwitchRunnable to the fragment's SwipeRefreshLayout, and false stops
 * the spinner if it is running; kind 2 also shows a NewsContentFragment with the fragment's news.
 * Any other kind treats the value as a list of TrackItem and installs a new RingtoneAdapter.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ads.RingtoneAdapter
import app.ads.SwitchRunnable
import model.TrackItem

internal class FragmentObserver(
    private val owner: Fragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as FavoriteNewsFragment
                if (value as Boolean) {
                    // Posting puts the runnable on the layout's message queue, so it runs after
                    // this observer call returns rather than inside it.
                    fragment.binding.swipeRefreshLayout.post(SwitchRunnable(fragment, 5))
                } else {
                    val refreshLayout = fragment.binding.swipeRefreshLayout
                    // The isRefreshing check skips the call when no spinner is showing, so a false
                    // value that arrives first changes nothing.
                    if (refreshLayout.isRefreshing) refreshLayout.setRefreshing(false)
                }
            }
            1 -> {
                val fragment = owner as ImageCategoriesFragment
                if (value as Boolean) {
                    fragment.swipeRefreshLayout.post(SwitchRunnable(fragment, 6))
                } else {
                    val refreshLayout = fragment.swipeRefreshLayout
                    if (refreshLayout.isRefreshing) refreshLayout.setRefreshing(false)
                }
            }
            2 -> {
                val fragment = owner as NewsDetailFragment
                if (value as Boolean) {
                    fragment.binding.swipeRefreshLayout.post(SwitchRunnable(fragment, 8))
                } else {
                    val refreshLayout = fragment.binding.swipeRefreshLayout
                    if (refreshLayout.isRefreshing) refreshLayout.setRefreshing(false)
                    fragment.showContent(NewsContentFragment(), fragment.news)
                }
            }
            else -> {
                val fragment = owner as RingtonesFragment
                val ringtones = value as List<TrackItem>
                // A fresh adapter replaces the previous one on every change instead of updating
                // the existing one.
                val adapter = RingtoneAdapter(fragment.requireActivity(), ringtones)
                fragment.ringtoneAdapter = adapter
                fragment.ringtonesRecyclerView.adapter = adapter
                fragment.ringtoneAdapter .notifyDataSetChanged()
            }
        }
    }
}
