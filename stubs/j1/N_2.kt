// Stand-in: androidx.datastore's DataStoreImpl under its shrunk name, as app/ui2/FlowEmitter's last kind (library code)
// uses it: its in-memory cache (h, whose state is b), and e, which reads the data into the cache (under the store's lock
// when asked) and gives the data read.
package j1

import kotlin.coroutines.Continuation

class N_2<T>(private val read: () -> T) {
    val h = Cache()

    class Cache {
        private var state: Any? = null

        fun b(): Any? = state

        fun set(state: Any?) {
            this.state = state
        }
    }

    companion object {
        fun e(store: N_2<*>, requireLock: Boolean, continuation: Continuation<Any?>): Any? {
            if (!requireLock) return store.readIntoCache()
            return synchronized(store) { store.readIntoCache() }
        }
    }

    private fun readIntoCache(): T = read().also { h.set(O_2(it)) }
}
