// Stand-in: Kotlin's collection classes and list helper under their shrunk names (used by app/helpers/AppHelpers.kt and
// app/ui/dispatch/DispatchingFunction.kt): a_2 is AbstractCollection, g_2 AbstractMap.
package D3

typealias a_2 = AbstractCollection<*>

typealias g_2 = AbstractMap<*, *>

object ListOps {
    @JvmStatic
    fun <T> removeLast(list: MutableList<T>): T = list.removeAt(list.lastIndex)
}
