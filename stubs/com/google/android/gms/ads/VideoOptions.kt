// Stand-in for Google Mobile Ads' video options (see AdRequest.kt).
package com.google.android.gms.ads

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var startMuted = true

        fun setStartMuted(startMuted: Boolean): Builder = apply { this.startMuted = startMuted }

        fun build() = VideoOptions(startMuted)
    }
}
