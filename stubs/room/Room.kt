// Stand-in for Room's SQLite driver pieces under invented names (used by app/compat2/CompatWrapper.kt): PooledQuery is
// androidx.room.O_2 (RoomSQLiteQuery); HelperConnection is a connection over a SupportSQLite database.
package room

import androidx.sqlite.db.SupportSQLiteDatabase
import driver.Connection

typealias PooledQuery = androidx.room.O_2

class HelperConnection(val database: SupportSQLiteDatabase) : Connection
