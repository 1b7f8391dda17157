// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper, SupportSQLiteProgram (W1.BindingProgram) and SupportSQLiteQuery
// under invented names (used by app/compat2/CompatWrapper.kt).
package sqlite

typealias SqlProgram = W1.BindingProgram

interface SqlOpenHelper {
    fun getDatabase(): V1.a_2
}

interface SqlQuery {
    fun getSql(): String?

    fun bindTo(program: SqlProgram)
}
