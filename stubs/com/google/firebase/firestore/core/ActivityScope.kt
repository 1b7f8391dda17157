// Stand-in for Firestore's internal ActivityScope (used by the Firestore code folded into app/ads/DeferredTask.kt): the
// callback runs when the activity stops.
package com.google.firebase.firestore.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object ActivityScope {
    @JvmStatic
    fun onFragmentActivityStopCallOnce(activity: FragmentActivity, callback: Runnable) {
        // Registers on the calling thread at once, unlike Firestore, which posts the registration
        // to the UI thread; LifecycleRegistry accepts observers only on the main thread.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                callback.run()
            }
        })
    }

    @JvmStatic
    fun onActivityStopCallOnce(activity: Activity, callback: Runnable) {
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStopped(stopped: Activity) {
                if (stopped !== activity) return
                activity.application.unregisterActivityLifecycleCallbacks(this)
                callback.run()
            }

            override fun onActivityCreated(created: Activity, state: Bundle?) {}
            override fun onActivityStarted(started: Activity) {}
            override fun onActivityResumed(resumed: Activity) {}
            override fun onActivityPaused(paused: Activity) {}
            override fun onActivitySaveInstanceState(saved: Activity, state: Bundle) {}
            override fun onActivityDestroyed(destroyed: Activity) {}
        })
    }
}
