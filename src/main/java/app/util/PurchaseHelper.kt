package app.util

import billing.BillingLifecycle
import com.android.billingclient.api.Purchase

/** Reads the purchases that BillingLifecycle publishes: the screens hide their ads while the pro product is bought. */
object PurchaseHelper {
    /** True when purchases hold a purchased (not pending) purchase of a product the app sells: the pro version. */
    fun hasPurchase(purchases: List<*>): Boolean = purchases.any { purchase ->
        purchase is Purchase && purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            purchase.products.any { it in BillingLifecycle.productIds }
    }
}
