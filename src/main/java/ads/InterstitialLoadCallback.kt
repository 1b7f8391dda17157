package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref

/**
 * The answer to the interstitial loads between the main screen's tabs: a loaded ad is kept in holder and shown over
 * activity at once; a failed load (no fill) shows nothing.
 */
class InterstitialLoadCallback(
    private val holder: Ref.ObjectRef<InterstitialAd>,
    private val activity: Activity
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        holder.element = ad
        ad.show(activity)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("InterstitialLoadCallback", error.toString())
    }
}
