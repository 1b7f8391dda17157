// Stand-in: androidx.core's ActivityRecreator.LifecycleCheckCallbacks as app/ads/SwitchRunnable's kind 1 (library code)
// registers it: it follows the recreated activity and holds the token of the recreation in progress.
package app.recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle

class RecreateLifecycleCallbacks(private var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    var currentlyRecreatingToken: Any? = null
    var started = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (activity === this.activity) started = true
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === this.activity) this.activity = null
    }
}
