// Stand-in: the future-returning measurement API of androidx.privacysandbox ads-adservices-java (not served), which
// app/measurement/MeasurementFutures (library code) implements.
package app.measurement

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture

abstract class MeasurementFuturesBase {
    abstract fun getMeasurementApiStatus(): ListenableFuture<Int>

    abstract fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit>

    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit>
}
