// The app's name for kotlin's listOf(...), as BillingLifecycle's product ids are built with it.
package util

object ListFactory {
    fun <T> of(vararg elements: T): List<T> = elements.asList()
}
