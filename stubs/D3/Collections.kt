// Stand-in: Kotlin's list helper under a shrunk name (used by app/helpers/AppHelpers.kt): removeLast.
package D3

object ListOps {
    @JvmStatic
    fun <T> removeLast(list: MutableList<T>): T = list.removeAt(list.lastIndex)
}
