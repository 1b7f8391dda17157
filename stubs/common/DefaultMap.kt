// The app's name for kotlin's empty map (emptyMap()), as BillingLifecycle starts its product details with it: keyed
// by product id, so the state flow it fills is a Map<String, ProductDetails> flow.
package common

object DefaultMap {
    val empty: Map<String, Nothing>
        get() = emptyMap()
}
