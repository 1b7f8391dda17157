// Stand-in for Kotlin's setOf under an invented name (used by app/compat2/CompatWrapper.kt). The one reader,
// ProcessorSupport, takes the set as a List, so the distinct items come as one.
package setutil

object SetFactory {
    @JvmStatic
    fun <T> of(items: Array<T>): List<T> = items.distinct()
}
