// Stand-in: material's MaterialBackOrchestrator (material 1.10 on; the build has 1.9), as app/ads/SwitchRunnable's kind 16
// (library code) starts it: it registers the view's back callback above the app's own ones (API 33 on).
package com.google.android.material.motion

import android.os.Build
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class MaterialBackOrchestrator(private val view: View, private val callback: OnBackInvokedCallback) {
    fun startListeningForBackCallbacksWithPriorityOverlay() {
        if (Build.VERSION.SDK_INT >= 33) {
            view.findOnBackInvokedDispatcher()
                ?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback)
        }
    }
}
