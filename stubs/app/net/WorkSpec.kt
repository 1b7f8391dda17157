// Stand-in for WorkManager's WorkSpec (the stored description of one work request), used by the WorkRequest builder
// folded into app/ui/dispatch/ProcessorSupport.kt. Defaults as WorkManager's.
package app.net

import work.WorkConstraints
import work.WorkData

class WorkSpec(
    val id: String,
    val state: Int = 0,
    val workerClassName: String = "",
    val inputMergerClassName: String? = null,
    val input: WorkData = WorkData(),
    val output: WorkData = WorkData(),
    val initialDelay: Long = 0L,
    val intervalDuration: Long = 0L,
    val flexDuration: Long = 0L,
    val constraints: WorkConstraints = WorkConstraints(),
    val runAttemptCount: Int = 0,
    val backoffPolicy: Int = 0,
    val backoffDelayDuration: Long = 30_000L,
    val lastEnqueueTime: Long = -1L,
    val minimumRetentionDuration: Long = 0L,
    val scheduleRequestedAt: Long = -1L,
    val expedited: Boolean = false,
    val outOfQuotaPolicy: Int = 0,
    val periodCount: Int = 0,
    val nextScheduleTimeOverride: Long = Long.MAX_VALUE,
    val nextScheduleTimeOverrideGeneration: Int = 0,
    val stopReason: Int = -256,
    var traceTag: String? = null,
)
