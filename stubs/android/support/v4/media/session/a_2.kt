// Stand-in: ads-adservices-java's Deferred.asListenableFuture() under its shrunk name (used by
// app/measurement/MeasurementFutures, library code): a future completed with the deferred's outcome.
package android.support.v4.media.session

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

object a_2 {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> f(deferred: Deferred<T>): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
        deferred.invokeOnCompletion { failure ->
            when (failure) {
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(failure)
            }
        }
        "Deferred.asListenableFuture"
    }
}
