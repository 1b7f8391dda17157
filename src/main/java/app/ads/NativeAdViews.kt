package app.ads

import android.widget.TextView
import app.ui.NativeAdItemBinding
import com.dallelia.ahlyringtones.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

// The native ad views of an ad row (native_ad_item), which its binding does not keep: the ad view in the row's frame
// and the views that show the ad's headline, body and media.

val NativeAdItemBinding.adView: NativeAdView
    get() = frameLayout.findViewById(R.id.nativeAdSlot)

val NativeAdItemBinding.adHeadline: TextView
    get() = frameLayout.findViewById(R.id.adHeadline)

val NativeAdItemBinding.adBody: TextView
    get() = frameLayout.findViewById(R.id.adBody)

val NativeAdItemBinding.adMedia: MediaView
    get() = frameLayout.findViewById(R.id.adMedia)

/** Shows the ad in the row's ad view, its headline, body and media in their views. */
fun NativeAdItemBinding.setNativeAd(ad: NativeAd) {
    val view = adView
    view.headlineView = adHeadline
    view.bodyView = adBody
    view.mediaView = adMedia
    view.setNativeAd(ad)
}
