package viewmodel

/** MainActivity's name of the account screens' view model. */
typealias ProfileViewModel = app.viewmodel.ProfileViewModel
