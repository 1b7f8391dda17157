package app.ui2

/** NewsAdapter's name for the no-connection screen, HomeFragment. */
typealias OfflineFragment = HomeFragment
