package app.fragments

// The image categories screen is app.ui2.ImageCategoriesFragment; DispatchingFunction names it CategoryFragment.
typealias CategoryFragment = app.ui2.ImageCategoriesFragment
