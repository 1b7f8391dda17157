// Stand-in for Room's SQLite driver pieces under invented names (used by app/compat2/CompatWrapper.kt): HelperConnection
// is a connection over a SupportSQLite database.
package room

import androidx.sqlite.db.SupportSQLiteDatabase
import driver.Connection

class HelperConnection(val database: SupportSQLiteDatabase) : Connection
