// Stand-in for Google Mobile Ads' video options (see AdRequest.kt): with no ad ever shown, they change nothing.
package com.google.android.gms.ads

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(startMuted: Boolean): Builder = this

        fun build() = VideoOptions()
    }
}
