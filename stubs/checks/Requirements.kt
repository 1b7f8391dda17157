// Stand-in for Compose's precondition helper (used by app/ui/dispatch/ProcessorSupport.kt and app/compat2/CompatWrapper.kt):
// a failed requirement.
package checks

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
