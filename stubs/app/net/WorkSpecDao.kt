// Stand-in for WorkManager's Room-generated DAO (WorkSpecDao_Impl) as app/net/BooleanQueryTask.java uses it: the
// database its queries run on.
package app.net

import androidx.room.RoomDatabase

class WorkSpecDao(@JvmField val db: RoomDatabase)
