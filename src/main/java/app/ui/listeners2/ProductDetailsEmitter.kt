/*
 * Receives maps of product details keyed by product id. Whenever a map holds the fixed pro product
 * entry, it builds billing flow parameters for that single product and asks the settings
 * activity's billing lifecycle to start the purchase flow. Maps without that key are ignored.
 */
package app.ui.listeners2

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.dallelia.ahlyringtones.ui.activity.SettingsActivity
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsEmitter(
    private val settingsActivity: SettingsActivity
) : FlowCollector<Map<String, ProductDetails>> {

    override suspend fun emit(value: Map<String, ProductDetails>) {
        val productDetailsMap = value

        // A missing key yields null, and the method then returns without doing anything.
        val productDetails = productDetailsMap["com.dallelia.ahlyringtones.pro"]
        if (productDetails !== null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            settingsActivity.billingClientLifecycle.launchPurchaseFlow(settingsActivity, billingFlowParams)
        }
    }
}
