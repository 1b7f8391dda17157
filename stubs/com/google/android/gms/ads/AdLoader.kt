// Stand-in for Google Mobile Ads' native ad loader (see AdRequest.kt): each load ends in onAdFailedToLoad.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val listener: AdListener) {

    fun loadAd(request: AdRequest) {
        // Unlike the real loader, which requests an ad, each load here only posts a "no fill"
        // failure.
        LoadAdError.reportNoFill { listener.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener = object : AdListener() {}

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun withAdListener(listener: AdListener): Builder = apply { this.listener = listener }

        fun build() = AdLoader(listener)
    }
}
