package viewmodel

// The news screens' view model stands in package app.viewmodel; CategoryAdapter names it in package viewmodel.
typealias NewsViewModel = app.viewmodel.NewsViewModel
