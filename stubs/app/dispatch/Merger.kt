// Stand-in for R8's outlined string concatenation under an invented name (used by app/ui/dispatch/DispatchingFunction.kt).
package app.dispatch

object Merger {
    @JvmStatic
    fun merge(first: String, second: String): String = first + second
}
