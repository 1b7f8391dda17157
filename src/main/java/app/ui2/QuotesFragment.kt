package app.ui2

/**
 * The main screen's fifth tab (R.id.dest_news) under the name MainActivityCallbacks and ToolbarClickListener give
 * it: the news list, NewsTabFragment, which OfflineFragment reopens for that tab.
 */
typealias QuotesFragment = NewsTabFragment
