// Stand-in for WorkManager's Room-generated DAO (WorkSpecDao_Impl) under the invented name that
// app/net/BooleanQueryTask.java gives it: the database its queries run on.
package app.net

import androidx.room.RoomDatabase

class ToolbarViewModel(@JvmField val db: RoomDatabase)
