package observers

/** MainActivity's name for the app's LiveData observer of a function (app.ui2.ObserverFunctionWrapper). */
internal typealias ObserverAdapter = app.ui2.ObserverFunctionWrapper
