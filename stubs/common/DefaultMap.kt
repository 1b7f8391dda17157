// The app's name for kotlin's empty map (emptyMap()).
package common

object DefaultMap {
    val empty: Map<Any?, Nothing>
        get() = emptyMap()
}
