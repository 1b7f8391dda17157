// Stand-in for Compose runtime's MutableVector under an invented name (used by app/ui/dispatch/ProcessorSupport.kt).
package vectors

interface ItemVector {
    val content: Array<Any?>
    val size: Int

    fun add(index: Int, item: Any?)

    fun removeAt(index: Int): Any?

    fun clear()
}
