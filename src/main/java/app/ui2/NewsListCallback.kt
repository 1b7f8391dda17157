/*
 * Replaces a FavoriteNewsFragment's news adapter with a new NewsAdapter built from a delivered
 * list, then shows it in the fragment's recycler view. Action 0 builds the adapter with the
 * activity as context, and any other action uses the fragment's context. Both branches cast the
 * list to ArrayList, so a null list or any other list type throws.
 */
package app.ui2

import app.ads.NewsAdapter
import model.NewsItem

class NewsListCallback(val fragment: FavoriteNewsFragment, val action: Int) : (List<NewsItem>?) -> Unit {
    override fun invoke(list: List<NewsItem>?) {
        when (action) {
            0 -> {
                fragment.newsAdapter = NewsAdapter(
                    fragment.requireActivity(),
                    list as ArrayList<NewsItem>,
                    true,
                    fragment.ringtones
                )
                fragment.binding.recyclerView.adapter = fragment.newsAdapter
                fragment.newsAdapter.notifyDataSetChanged()
            }
            else -> {
                fragment.newsAdapter = NewsAdapter(
                    fragment.requireContext(),
                    list as ArrayList<NewsItem>,
                    true,
                    fragment.ringtones
                )
                fragment.binding.recyclerView.adapter = fragment.newsAdapter
                fragment.newsAdapter.notifyDataSetChanged()
            }
        }
    }
}
