// Stand-in for Kotlin's EmptyList under an invented name (used by app/compat2/CompatWrapper.kt).
package collections

object EmptyItems {
    @JvmField
    val instance: List<Any?> = emptyList()
}
