// Stand-in: a Room callback on a database under its shrunk name (used by app/ui/dispatch/DispatchingFunction.kt).
package Q3

import androidx.sqlite.db.SupportSQLiteDatabase

fun interface a_2 {
    fun invoke(database: SupportSQLiteDatabase): Any?
}
