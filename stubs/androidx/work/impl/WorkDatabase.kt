// Stand-in for WorkManager's WorkDatabase (work-runtime is not in the build), with the DAO calls that the WorkManager
// code folded into app/ads/DeferredTask.kt and app/helpers/AppHelpers.kt makes. A work state is its WorkInfo.State
// ordinal + 1.
package androidx.work.impl

import androidx.room.RoomDatabase

interface WorkDatabase {
    fun workSpecDao(): WorkSpecStore

    fun dependencyDao(): DependencyStore

    interface WorkSpecStore {
        val database: RoomDatabase
        val cancelStatement: StatementPool

        fun getUnfinishedWorkWithTag(tag: String): List<String>

        fun getState(id: String): Int
    }

    interface DependencyStore {
        fun dependentIds(id: String): List<String>
    }

    // a reusable compiled statement: acquired, bound, run, released
    interface StatementPool {
        fun acquire(): W1.SupportSQLiteStatement

        fun release(statement: W1.SupportSQLiteStatement)
    }
}
