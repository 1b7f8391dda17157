// The app's name for building a Google Mobile Ads request (the Ads stand-in, com.google.android.gms.ads).
package adrequest

import com.google.android.gms.ads.AdRequest

object AdRequestFactory {
    fun create(): AdRequest = AdRequest.Builder().build()
}
