package app.binding

// The repository accessor under another name (see app.util.BindingAdapters).
typealias BindingAdapters = app.util.BindingAdapters
