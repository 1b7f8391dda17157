package app.ui2

/** OfflineFragment's name for the click listener of its retry image: ActionClickListener, whose mode 1 retries. */
typealias HomeClickListener = ActionClickListener
