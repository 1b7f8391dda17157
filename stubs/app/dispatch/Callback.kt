// Stand-in for a Compose callback under an invented name (used by app/ui/dispatch/ProcessorSupport.kt): a function of
// no arguments.
package app.dispatch

fun interface Callback {
    fun invoke()
}
