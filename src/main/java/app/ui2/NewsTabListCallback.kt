/*
 * Updates the news tab's list and refresh indicator, with the action chosen by the type given at
 * construction. Type 0 copies the list into a new adapter, type 1 drives the swipe refresh
 * spinner, and any other type wraps the given list without copying it.
 */
package app.ui2

import app.ads.NewsAdapter
import app.ads.SwitchRunnable
import model.NewsItem

class NewsTabListCallback(
    private val listFragment: NewsTabFragment,
    private val callbackType: Int
) : (Any?) -> Unit {
    
    override fun invoke(value: Any?) {
        when (callbackType) {
            0 -> {
                val newsItemList = value as List<NewsItem>
                // The copy gives the adapter its own list, so later changes to the emitted list do
                // not reach it.
                val newsArrayList = ArrayList(newsItemList)
                val compactMode = listFragment.compactMode
                val adapter = NewsAdapter(listFragment.requireActivity(), newsArrayList, false, compactMode)
                listFragment.newsAdapter = adapter
                listFragment.newsRecyclerView.adapter = adapter
                listFragment.newsAdapter.notifyDataSetChanged()
            }

            1 -> {
                val isRefreshing = value as Boolean
                if (isRefreshing) {
                    // Posting runs the runnable later on the main thread, after the layout's
                    // pending work.
                    listFragment.swipeRefreshLayout.post(SwitchRunnable(listFragment, 9))
                } else if (listFragment.swipeRefreshLayout.isRefreshing) {
                    listFragment.swipeRefreshLayout.setRefreshing(false)
                }
            }

            else -> {
                val newsItemList = value as List<NewsItem>
                val adapter = NewsAdapter(
                    listFragment.requireContext(),
                    newsItemList as ArrayList<NewsItem>,
                    false,
                    listFragment.compactMode
                )
                listFragment.newsAdapter = adapter
                listFragment.newsRecyclerView.adapter = adapter
                listFragment.newsAdapter.notifyDataSetChanged()
            }
        }
    }
}
