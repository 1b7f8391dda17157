// Stand-in: WorkManager's Scheduler and a list helper under invented names (used by app/helpers/AppHelpers.kt with
// work.WorkController): WorkScheduler is a scheduler; Lists builds a list.
package i2

interface WorkScheduler {
    fun cancel(workSpecId: String)
}

object Lists {
    @JvmStatic
    fun <T> newList(items: Array<T>): MutableList<T> = items.toMutableList()
}
