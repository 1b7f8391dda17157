package app.fragments

// The reset-password screen is app.ui2.ResetPasswordFragment; DispatchingFunction names it MessageFragment.
typealias MessageFragment = app.ui2.ResetPasswordFragment
