// Stand-in for Google Mobile Ads' load failure (see AdRequest.kt).
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message, domain=$domain)"

    internal companion object {
        /** Reports "no fill" to [callback] on the main thread, after the load call has returned, as a failed load does. */
        fun reportNoFill(callback: (LoadAdError) -> Unit) {
            val error = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")
            Handler(Looper.getMainLooper()).post { callback(error) }
        }
    }
}
