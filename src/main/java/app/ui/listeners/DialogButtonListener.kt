/*
 * Handles clicks on the two buttons of the purchase dialog built in MainActivityCallbacks: type 0
 * dismisses it and starts the purchase flow through ProductDetailsCollector, and any other type
 * dismisses it and loads an interstitial ad.
 */
package app.ui.listeners

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import adrequest.AdRequestFactory
import ads.InterstitialLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DialogButtonListener(
    private val dialog: Dialog,
    private val activity: MainActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                dialog.dismiss()

                // Collection runs in the activity's lifecycleScope, so it stops when that scope is
                // cancelled, and ProductDetailsCollector handles each emission.
                activity.lifecycleScope.launch {
                    val flow = activity.billingClientLifecycle.productDetailsState
                    flow.collect(ProductDetailsCollector(activity, this))
                }

                // Resetting to 0 lets the next four tab selections load an ad and navigate before
                // the dialog appears again.
                activity.tabSelectionCount = 0
                return
            }
            else -> {
                dialog.dismiss()

                val holder = Ref.ObjectRef<InterstitialAd>()
                val request = AdRequestFactory.create()
                InterstitialAd.load(activity, activity.getString(R.string.AdInsID), request, InterstitialLoadCallback(holder, activity))

                activity.tabSelectionCount = 0
                return
            }
        }
    }
}
