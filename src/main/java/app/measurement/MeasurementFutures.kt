/*
 * Exposes a MeasurementManager's suspend calls as Guava ListenableFutures. Each supported method
 * starts the session call with async on Dispatchers.Default and converts the resulting Deferred
 * with asListenableFuture. The future then completes with the session's result or its exception.
 * The deletion and web registration methods never reach the session.
 */
package app.measurement

import android.net.Uri
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import android.view.InputEvent
import app.platform.DeletionRequest
import app.platform.MeasurementManager
import app.platform.WebRequest
import app.platform.WebSourceRequest
import app.platform.WebTriggerRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import com.google.common.util.concurrent.ListenableFuture

/**
 * Implementation of [MeasurementFuturesBase].
 */
@Suppress("unused")
class MeasurementFutures(private val session: MeasurementManager) : MeasurementFuturesBase() {

    /**
     * Each call builds its own CoroutineScope, so no call shares a parent job or cancellation with
     * another. The future's Int is whatever the session returns.
     */
    override fun getMeasurementApiStatus(): ListenableFuture<Int> {
        return asListenableFuture(CoroutineScope(Dispatchers.Default).async {
            session.getMeasurementApiStatus()
        })
    }

    override fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit> {
        return asListenableFuture(CoroutineScope(Dispatchers.Default).async {
            session.registerSource(attributionSource, event)
        })
    }

    override fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        return asListenableFuture(CoroutineScope(Dispatchers.Default).async {
            session.registerTrigger(trigger)
        })
    }

    // Not supported; always throws.
    fun deleteRecords(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    // Not supported; always throws.
    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    // Not supported; always throws.
    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    // Not supported; always throws.
    fun registerWebRequest(request: WebRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
