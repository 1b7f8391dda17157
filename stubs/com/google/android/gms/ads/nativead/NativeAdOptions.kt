// Stand-in for Google Mobile Ads' native ad options (see ../AdRequest.kt): with no ad ever shown, they change nothing.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(videoOptions: VideoOptions): Builder = this

        fun build() = NativeAdOptions()
    }
}
