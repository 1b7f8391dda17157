/*
 * Maps each flow emission to an action chosen by kind, casting owner to the type that kind
 * expects; a mismatched pair throws ClassCastException at the first emission. Kinds 0 to 2 set a
 * fragment's purchase flag from PurchaseHelper.hasPurchase on the emitted list, and kind 3 records
 * the value.
 */
package app.ui2

import app.util.PurchaseHelper
import i0.p0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector impl.
 */
internal class FlowEmitter(
    private val owner: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (owner as FavoriteNewsFragment).ringtones = PurchaseHelper.hasPurchase(value as List<*>)
            1 -> (owner as NewsTabFragment).purchased = PurchaseHelper.hasPurchase(value as List<*>)
            2 -> (owner as NewsFragment).purchased = PurchaseHelper.hasPurchase(value as List<*>)
            3 -> {
                // Keeps the received value and stops the collection
                (owner as Ref.ObjectRef<Any?>).element = value
                throw f4.AbortFlowException(this)
            }
            4 -> (owner as p0_2).a.g((value as Number).toFloat())
            else -> {
                val store = owner as j1.DataStoreImpl<*>
                if (store.inMemoryCache.currentState() !is j1.Final) {
                    // Only a cache state that is not j1.Final triggers readDataAndUpdateCache with
                    // true, and emit may suspend until that call completes; otherwise emit returns
                    // at once.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        j1.DataStoreImpl.readDataAndUpdateCache(store, true, continuation)
                    }
                }
            }
        }
    }
}
