/*
 * Feeds the billing purchases state into a FlowEmitter for the news tab, suspending while
 * collection lasts.
 */
package app.ui2

import billing.BillingLifecycle

class NewsTabFlowCollector(
    private val flowSource: BillingLifecycle,
    private val listFragment: NewsTabFragment
) {
    
    suspend fun collectPurchases() {
        val state = flowSource.purchasesState
        val emitter = FlowEmitter(listFragment, 1)
        state.collect(emitter)
    }
}
