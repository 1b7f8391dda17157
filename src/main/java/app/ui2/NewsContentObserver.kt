/*
 * Reacts to LiveData values for a NewsContentFragment, and kind chooses how a value is read. Kinds
 * 0 and 2 are handled the same way: they copy a list of comments, then either install a new
 * CategoryAdapter over it or show the empty-state scroll view. The other kinds treat the value as
 * a loading flag. They post a RefreshRunnable to show the spinner and turn it off when loading
 * ends. Kinds above 2 also call loadNewsIfOnline at that point.
 */
package app.ui2

import android.view.View
import androidx.lifecycle.Observer
import app.ads.CategoryAdapter
import model.Comment

/**
 * kind 0 and 2 expect a List and kind 1 and others expect a Boolean. A null or mismatched value
 * throws at the cast.
 */
class NewsContentObserver(
    val fragment: NewsContentFragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val src = value as List<*>
                val comments = ArrayList<Comment>()
                val iterator = src.iterator()
                // Every element is a comment
                while (iterator.hasNext()) {
                    // A null element throws here and a non-Comment element throws at the cast, so
                    // one bad item drops the whole update.
                    val obj = iterator.next()!!
                    comments.add(obj as Comment)
                }
                // On an empty list only the placeholder is shown, and the recycler's adapter is
                // left unchanged.
                if (comments.size > 0) {
                    fragment.binding.mScrollView.visibility = View.GONE
                    val layout = fragment.binding.swipeRefreshLayout
                    val recyclerView = fragment.binding.commentsRecyclerView
                    val id = fragment.news.id
                    // A new adapter is built for each emission rather than the old one being
                    // updated, and the fragment keeps a reference to it.
                    val adapter = CategoryAdapter(fragment, comments, layout, recyclerView, id)
                    fragment.commentsAdapter = adapter
                    fragment.binding.commentsRecyclerView.adapter = adapter
                    fragment.commentsAdapter.notifyDataSetChanged()
                } else {
                    fragment.binding.mScrollView.visibility = View.VISIBLE
                }
            }

            1 -> {
                val loading = value as Boolean
                if (loading) {
                    // Posting runs setRefreshing(true) later from the layout's message queue
                    // instead of during this callback.
                    fragment.binding.swipeRefreshLayout.post(RefreshRunnable(fragment, 0))
                } else {
                    val refreshLayout = fragment.binding.swipeRefreshLayout
                    // Refreshing is turned off only when it is refreshing.
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.setRefreshing(false)
                    }
                }
            }

            2 -> {
                val src = value as List<*>
                val comments = ArrayList<Comment>()
                val iterator = src.iterator()
                // Every element is a comment
                while (iterator.hasNext()) {
                    val obj = iterator.next()!!
                    comments.add(obj as Comment)
                }
                // Same handling as kind 0.
                if (comments.size > 0) {
                    fragment.binding.mScrollView.visibility = View.GONE
                    val layout = fragment.binding.swipeRefreshLayout
                    val recyclerView = fragment.binding.commentsRecyclerView
                    val id = fragment.news.id
                    val adapter = CategoryAdapter(fragment, comments, layout, recyclerView, id)
                    fragment.commentsAdapter = adapter
                    fragment.binding.commentsRecyclerView.adapter = adapter
                    fragment.commentsAdapter.notifyDataSetChanged()
                } else {
                    fragment.binding.mScrollView.visibility = View.VISIBLE
                }
            }

            else -> {
                val loading = value as Boolean
                if (loading) {
                    fragment.binding.swipeRefreshLayout.post(RefreshRunnable(fragment, 1))
                } else {
                    val refreshLayout = fragment.binding.swipeRefreshLayout
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.setRefreshing(false)
                    }
                    // Runs on every false value, including one delivered when the observer first
                    // attaches.
                    fragment.loadNewsIfOnline()
                }
            }
        }
    }
}
