// Stand-in for androidx.collection's precondition helper under an invented name (used by app/compat2/CompatWrapper.kt).
package errors

object Preconditions {
    @JvmStatic
    fun throwIndexOutOfBounds(message: String) {
        throw IndexOutOfBoundsException(message)
    }
}
