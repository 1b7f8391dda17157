// Stand-in: shrunk names of androidx.sqlite (used by app/helpers/AppHelpers.kt and app/ui/dispatch/DispatchingFunction.kt):
// a_2 is a database; Resource is what a desugared try-with-resources closes, any object.
package V1

typealias Resource = Any

interface a_2
