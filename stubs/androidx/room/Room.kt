// Stand-in for Room's runtime (not in the build) and its classes under shrunk names, as the Room code folded into
// app/net/BooleanQueryTask.java, app/ui/dispatch/DispatchingFunction.kt, app/ads/DeferredTask.kt and
// app/compat2/CompatWrapper.kt uses them: RoomSQLiteQuery, TransactionExecutor (scheduleNext() runs the next task), E_2
// a holder of a statement, c_2 and Q3.a_2 callbacks on a database.
package androidx.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class RoomDatabase {
    abstract fun assertNotSuspendingTransaction()

    abstract fun beginTransaction()

    abstract fun setTransactionSuccessful()

    abstract fun endTransaction()

    abstract fun query(query: RoomSQLiteQuery, signal: CancellationSignal?): Cursor

    companion object {
        @JvmStatic
        fun a(callback: Q3.a_2, database: SupportSQLiteDatabase): Any? = callback.invoke(database)

        @JvmStatic
        fun d(database: RoomDatabase, callback: c_2): Any? = callback.invoke(database)
    }
}

// binding types per argument index: 1 long, 2 double, 3 string, 4 blob, 5 null
interface RoomSQLiteQuery {
    val sql: String?
    val bindingTypes: IntArray
    val longBindings: LongArray
    val doubleBindings: DoubleArray
    val stringBindings: Array<String?>
    val blobBindings: Array<ByteArray?>

    fun release()
}

interface TransactionExecutor {
    fun scheduleNext()
}

interface E_2 {
    var f: W1.SupportSQLiteStatement?
}

fun interface c_2 {
    fun invoke(database: RoomDatabase): Any?
}
