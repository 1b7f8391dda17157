package app.viewmodel

// The images screens' view model stands in package viewmodel; the categories screen names it in package app.viewmodel.
typealias ImageViewModel = viewmodel.ImageViewModel
