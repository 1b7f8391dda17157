// Stand-in for androidx.sqlite's driver API (SQLiteConnection, SQLiteDriver) under invented names (used by
// app/compat2/CompatWrapper.kt).
package driver

interface Connection

interface ConnectionOpener {
    fun open(fileName: String): Connection
}
