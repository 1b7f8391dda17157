// Stand-in: WorkManager's internals under other invented names (used by app/helpers/AppHelpers.kt). WorkManagerCore and
// WorkProcessor are work.WorkController and work.WorkProcessor; WorkScheduler is a scheduler; Lists builds a list.
package i2

typealias WorkManagerCore = work.WorkController

typealias WorkProcessor = work.WorkProcessor

interface WorkScheduler {
    fun cancel(workSpecId: String)
}

object Lists {
    @JvmStatic
    fun <T> newList(items: Array<T>): MutableList<T> = items.toMutableList()
}
