// Stand-in: the completion handler of a Deferred's asListenableFuture (androidx ads-adservices), as
// app/dispatch2/CallbackDispatcher's attachCompleter (library code) registers it under kind 4, the only one built: it
// cancels or fails the completer as the job ended, or sets the job's value.
package app.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

class DeferredCompletionHandler(val kind: Int, private val completer: Completer<Any?>, private val job: Deferred<*>) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> completer.set(job.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
