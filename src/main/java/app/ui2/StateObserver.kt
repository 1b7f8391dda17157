/*
 * Works as a callback for NewsFragment state, with the branch chosen by kind. For kind 0, a
 * Boolean loading flag either posts a SwitchRunnable to the refresh layout or stops its spinner.
 * For other kinds, a news list gets a new adapter set on the list view.
 */
package app.ui2

import app.ads.NewsAdapter
import app.ads.SwitchRunnable
import model.NewsItem

// kind 0 handles the loading state, the other kinds handle a new news list
class StateObserver(
    private val owner: NewsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws unless kind 0 receives a non-null Boolean.
                val show = value as Boolean
                if (show) {
                    owner.binding.refreshLayout.post(SwitchRunnable(owner, 10))
                } else {
                    val layout = owner.binding.refreshLayout
                    if (layout.isRefreshing()) {
                        layout.setRefreshing(false)
                    }
                }
            }
            1 -> {
                val collection = value as List<*>
                // The cast fails for any List that is not an ArrayList. A new adapter is built on
                // each emission, using owner.hasLoaded as read at that moment.
                val adapter = NewsAdapter(owner.requireActivity(), collection as ArrayList<NewsItem>, false, owner.hasLoaded)
                owner.adapter = adapter
                val view = owner.binding.listView
                view.setAdapter(adapter)
                owner.adapter.notifyDataSetChanged()
            }
            else -> {
                val collection = value as List<*>
                val adapter = NewsAdapter(owner.requireActivity(), collection as ArrayList<NewsItem>, false, owner.hasLoaded)
                owner.adapter = adapter
                val view = owner.binding.listView
                view.setAdapter(adapter)
                owner.adapter.notifyDataSetChanged()
            }
        }
    }
}
