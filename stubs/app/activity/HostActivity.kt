// Stand-in: androidx.activity's ComponentActivity as app/ads/SwitchRunnable's kind 21 (library code) reaches its
// accessor: the fallback of its back dispatcher, the platform's own back handling, which finishes the activity.
package app.activity

import android.app.Activity

open class HostActivity : Activity() {
    companion object {
        fun fallbackOnBackPressed(activity: HostActivity) {
            activity.finishAfterTransition()
        }
    }
}
