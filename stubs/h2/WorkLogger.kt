// Stand-in for WorkManager's Logger under an invented name (used by app/helpers/AppHelpers.kt): logs to Logcat.
package h2

import android.util.Log

class WorkLogger private constructor() {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = WorkLogger()

        @JvmStatic
        fun get(): WorkLogger = instance
    }
}
