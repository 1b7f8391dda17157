package app.ui2

// Names under which the news screens' classes call one another.

/** The comments screen's observer of its comments and loading state. */
typealias NewsContentObserver = LiveDataObserver2

/** A comment of the comments list. */
typealias News = model.Comment

/** The news detail screen, as the comment field's focus listener takes it. */
typealias AdFragmentState = NewsDetailFragment
