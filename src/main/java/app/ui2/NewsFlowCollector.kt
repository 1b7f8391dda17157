package app.ui2

import billing.BillingLifecycle

class NewsFlowCollector(
    private val flow: BillingLifecycle,
    private val owner: NewsFragment
) {
    // Collects the purchase state for as long as the caller's scope is active
    suspend fun collectPurchases() {
        // Suspends until the calling scope is cancelled; each emission goes to FlowEmitter kind 2.
        flow.purchasesState.collect(FlowEmitter(owner, 2))
    }
}
