// Stand-in for Google Mobile Ads' native ad (see ../AdRequest.kt): no native ad is ever loaded, so none exists.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
