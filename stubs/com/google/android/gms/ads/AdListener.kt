// Stand-in for Google Mobile Ads' ad events (see AdRequest.kt): only onAdFailedToLoad is ever called.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}

    open fun onAdClicked() {}

    open fun onAdImpression() {}
}
