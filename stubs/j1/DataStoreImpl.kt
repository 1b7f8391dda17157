// Stand-in: androidx.datastore's DataStoreImpl, as app/ui2/FlowEmitter's last kind (library code) uses it: its
// in-memory cache and the cache's current state, and readDataAndUpdateCache, which reads the data into the cache (under
// the store's lock when asked) and gives the data read.
package j1

import kotlin.coroutines.Continuation

class DataStoreImpl<T>(private val read: () -> T) {
    val inMemoryCache = InMemoryCache()

    class InMemoryCache {
        private var state: Any? = null

        fun currentState(): Any? = state

        fun set(state: Any?) {
            this.state = state
        }
    }

    companion object {
        fun readDataAndUpdateCache(store: DataStoreImpl<*>, requireLock: Boolean, continuation: Continuation<Any?>): Any? {
            if (!requireLock) return store.readIntoCache()
            return synchronized(store) { store.readIntoCache() }
        }
    }

    private fun readIntoCache(): T = read().also { inMemoryCache.set(Final(it)) }
}
