package app.ui2

import billing.BillingLifecycle

class NewsFlowCollector2(
    private val flowSource: BillingLifecycle,
    private val listFragment: ErrorDialogFragment
) {
    
    /**
     * Suspends while purchasesState emits; cancel the coroutine to stop.
     */
    suspend fun collectPurchases() {
        val state = flowSource.purchasesState
        val emitter = FlowEmitter(listFragment, 1)
        state.collect(emitter)
    }
}
