package utils

// The repository accessor under another name (see app.util.BindingAdapters).
typealias ResourceManager = app.util.BindingAdapters
