package app.fragments

// The image categories screen is app.ui2.ImagesFragment2; DispatchingFunction names it CategoryFragment.
typealias CategoryFragment = app.ui2.ImagesFragment2
