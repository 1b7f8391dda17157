// The app's name for building a Google Mobile Ads request (the Ads stand-in, com.google.android.gms.ads); it is also
// called app.util.AdRequestFactory, app.ads.request.AdRequestFactory and ads.AdRequests.
package adrequest

import com.google.android.gms.ads.AdRequest

object AdRequestFactory {
    fun create(): AdRequest = AdRequest.Builder().build()
}
