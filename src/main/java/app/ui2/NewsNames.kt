package app.ui2

// Names under which the news screens' classes call one another.

/** A comment of the comments list. */
typealias News = model.Comment
