// Stand-in: Kotlin's CharSequence.isBlank under its shrunk name (used by app/ui/dispatch/DispatchingFunction.kt).
package Z3

object j_2 {
    @JvmStatic
    fun c0(text: CharSequence): Boolean = text.isBlank()
}
