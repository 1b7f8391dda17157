// Stand-in for androidx.activity's ComponentActivity and OnBackPressedDispatcher under invented names (used by
// app/ads/DeferredTask.kt): on API 33 and later the dispatcher takes the activity's back-invoked dispatcher.
package activity

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

typealias BackDispatcher = OnBackPressedDispatcher

open class BackHandlingActivity : ComponentActivity() {
    fun addObserverForBackInvoker(dispatcher: BackDispatcher) {
        if (Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher)
        }
    }
}
