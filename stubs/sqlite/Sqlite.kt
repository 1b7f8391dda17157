// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper and SupportSQLiteQuery under invented names (used by
// app/compat2/CompatWrapper.kt); the query binds its values to a W1.BindingProgram.
package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

interface SqlOpenHelper {
    fun getDatabase(): SupportSQLiteDatabase
}

interface SqlQuery {
    fun getSql(): String?

    fun bindTo(program: W1.BindingProgram)
}
