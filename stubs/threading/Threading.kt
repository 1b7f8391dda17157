// Stand-in for Compose runtime's SnapshotThreadLocal helpers under invented names (used by
// app/ui/dispatch/ProcessorSupport.kt): the main thread's id, and an immutable map from thread ids to values.
package threading

import android.os.Looper

object MainThread {
    @JvmField
    val ID: Long = Looper.getMainLooper().thread.id
}

class ThreadMap(private val ids: LongArray, @JvmField val values: Array<Any?>) {
    fun find(threadId: Long): Int = ids.indexOf(threadId)

    fun with(threadId: Long, value: Any?): ThreadMap = ThreadMap(ids + threadId, values + value)
}

object ThreadState {
    @JvmField
    val EMPTY = ThreadMap(LongArray(0), arrayOf())

    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id
}
