// Stand-in: the Compose runtime's list of snapshot observers and its lock, from which app/dispatch2/CallbackDispatcher's
// removeFromRegistry (library code) removes one.
package registry

object RequestRegistry {
    val lock = Any()
    var entries: List<Any?> = emptyList()
}
