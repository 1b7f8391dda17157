// Stand-in: the precondition helper of Compose and androidx.collection, as app/ads/SwitchRunnable (kind 2, library code)
// throws its error for a key that a map does not hold.
package app.runtime

object Errors {
    fun exception(message: String): Throwable = NoSuchElementException(message)
}
