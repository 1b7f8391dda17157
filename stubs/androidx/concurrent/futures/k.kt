// Stand-in: concurrent-futures' CallbackToFutureAdapter.Completer under its shrunk name, as
// app/dispatch/DeferredCompletionHandler completes it; it hands on to the served Completer.
package androidx.concurrent.futures

class k<T>(private val completer: CallbackToFutureAdapter.Completer<T>) {
    fun set(value: T): Boolean = completer.set(value)

    fun setException(throwable: Throwable): Boolean = completer.setException(throwable)

    fun setCancelled(): Boolean = completer.setCancelled()
}
