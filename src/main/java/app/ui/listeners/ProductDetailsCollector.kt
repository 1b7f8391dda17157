/*
 * Turns each emitted product details map into a purchase. When the map holds the pro product's
 * ProductDetails, it builds billing flow params for that single product and launches the purchase
 * flow from MainActivity.
 */
package app.ui.listeners

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.dallelia.ahlyringtones.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsCollector(
    private val activity: MainActivity,
    private val scope: CoroutineScope
) : FlowCollector<Any?> {

    override suspend fun emit(productDetails: Any?) {
        // An emission that is not a Map throws ClassCastException, and a missing key yields null,
        // so the emission is ignored.
        val details = (productDetails as Map<*, *>)["com.dallelia.ahlyringtones.pro"] as ProductDetails?
        details?.let {
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(it)
                .build()

            val productList = listOf(productParams)

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productList)
                .build()

            activity.billingClientLifecycle.launchPurchaseFlow(activity, billingFlowParams)
        }
    }
}
