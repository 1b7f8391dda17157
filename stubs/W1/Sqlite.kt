// Stand-in for androidx.sqlite's SupportSQLiteProgram (the values bound to a statement) and SupportSQLiteStatement, in
// a shrunk package (used by app/helpers/AppHelpers.kt, app/compat2/CompatWrapper.kt, app/ui/dispatch/DispatchingFunction.kt).
// bindDouble takes the value first, as its callers pass it.
package W1

interface BindingProgram {
    fun bindNull(index: Int)

    fun bindLong(index: Int, value: Long)

    fun bindDouble(value: Double, index: Int)

    fun bindString(index: Int, value: String)

    fun bindBlob(index: Int, value: ByteArray)
}

interface SupportSQLiteStatement : BindingProgram {
    fun execute()
}
