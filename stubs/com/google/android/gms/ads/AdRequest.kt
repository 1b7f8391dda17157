// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served here): a plain ad service
// that never fills. Every load reports its failure, "no fill", to the app's callback on the main thread.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
