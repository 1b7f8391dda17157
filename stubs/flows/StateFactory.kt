// The app's name for kotlinx.coroutines' MutableStateFlow(...) (served): mutable(value) makes the state flow. Its
// updateState(expected, value), as BillingLifecycle calls it, sets the value (with expected null) or swaps it for
// the expected one, as the flow's own implementation does.
package flows

import kotlinx.coroutines.flow.MutableStateFlow

object StateFactory {
    fun <T> mutable(value: T): MutableState<T> = MutableState(MutableStateFlow(value))
}

class MutableState<T> internal constructor(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            flow.value = value as T
            return true
        }
        return flow.compareAndSet(expected as T, value as T)
    }
}
