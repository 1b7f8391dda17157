// Stand-in for androidx.activity's ComponentActivity under an invented name, with the back-invoker hook that the
// activity keeps private (used by app/ads/DeferredTask.kt): on API 33 and later the dispatcher takes the activity's
// back-invoked dispatcher.
package activity

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

open class BackHandlingActivity : ComponentActivity() {
    fun addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher) {
        if (Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher)
        }
    }
}
