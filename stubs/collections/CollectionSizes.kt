// Stand-in: the Kotlin standard library's internal collectionSizeOrDefault, as app/dispatch2/CallbackDispatcher's
// removeFromRegistry (library code) sizes a list with it.
package collections

object CollectionSizes {
    fun sizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
