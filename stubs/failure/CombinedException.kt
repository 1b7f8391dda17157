// Stand-in: RxJava 2's CompositeException under an invented name (used by app/compat2/CompatWrapper.kt).
package failure

typealias CombinedException = io.reactivex.exceptions.CompositeException
