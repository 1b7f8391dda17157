// Stand-in: ads-adservices-java's Deferred.asListenableFuture() (ads-adservices is not served; used by
// app/measurement/MeasurementFutures, library code): a future completed with the deferred's outcome.
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> asListenableFuture(deferred: Deferred<T>): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
    deferred.invokeOnCompletion { failure ->
        when (failure) {
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(failure)
        }
    }
    "Deferred.asListenableFuture"
}
