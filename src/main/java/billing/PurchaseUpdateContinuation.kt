package billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that BillingLifecycle.handlePurchases launches for a list of purchases: it publishes them as the app's
 * purchases (purchasesState, which the screens read to hide their ads) and acknowledges each purchased one that is
 * not yet acknowledged, as Play requires within three days. completion is the continuation the coroutine was built
 * with (none: handlePurchases launches it fresh).
 */
class PurchaseUpdateContinuation(
    private val purchases: List<Purchase>,
    private val billing: BillingLifecycle,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        billing.publishPurchases(purchases)
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                billing.acknowledgePurchase(purchase.purchaseToken)
            }
        }
    }
}
