/*
 * Turns on the swipe-refresh spinner of a NewsContentFragment when run, and both mode values do
 * the same.
 */
package app.ui2

class RefreshRunnable(
    val fragment: NewsContentFragment,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> fragment.binding.swipeRefreshLayout.setRefreshing(true)
            else -> fragment.binding.swipeRefreshLayout.setRefreshing(true)
        }
    }
}
