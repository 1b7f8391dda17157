// Stand-in for androidx.collection's MutableScatterMap under an invented name (used by app/ui/dispatch/ProcessorSupport.kt).
package maps

interface ObjectMap {
    fun remove(key: Any?): Any?

    fun set(key: Any?, value: Any?)
}
