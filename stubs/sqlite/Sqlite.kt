// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper and SupportSQLiteQuery under invented names (used by
// app/compat2/CompatWrapper.kt); the query binds its values to a W1.BindingProgram.
package sqlite

interface SqlOpenHelper {
    fun getDatabase(): V1.a_2
}

interface SqlQuery {
    fun getSql(): String?

    fun bindTo(program: W1.BindingProgram)
}
