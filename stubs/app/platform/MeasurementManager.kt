// Stand-ins: the suspending measurement API of androidx.privacysandbox ads-adservices and its request types (not
// served; only app/measurement/MeasurementFutures, library code, names them).
package app.platform

import android.net.Uri
import android.view.InputEvent

interface MeasurementManager {
    suspend fun getMeasurementApiStatus(): Int

    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    suspend fun registerTrigger(trigger: Uri)
}

class DeletionRequest

class WebSourceRequest

class WebTriggerRequest

class WebRequest
