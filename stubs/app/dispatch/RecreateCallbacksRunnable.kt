// Stand-in: the two posted lambdas of androidx.core's ActivityRecreator, merged under one name as app/ads/SwitchRunnable's
// kind 1 (library code) builds them: kind 1 hands the token to the callbacks, kind 2 unregisters them.
package app.dispatch

import android.app.Application
import app.recreate.RecreateLifecycleCallbacks

class RecreateCallbacksRunnable private constructor(
    private val kind: Int,
    private val callbacks: RecreateLifecycleCallbacks,
    private val token: Any?,
    private val application: Application?,
) : Runnable {
    constructor(kind: Int, callbacks: RecreateLifecycleCallbacks, token: Any) : this(kind, callbacks, token, null)

    /** [flag] only tells this constructor from the other one. */
    constructor(application: Application, kind: Int, callbacks: RecreateLifecycleCallbacks, flag: Boolean) :
        this(kind, callbacks, null, application)

    override fun run() {
        if (kind == 1) {
            callbacks.currentlyRecreatingToken = token
        } else {
            application!!.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }
}
