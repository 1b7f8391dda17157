// Stand-in: an unidentified library's task that app/ads/SwitchRunnable's kind 23 (library code) executes.
package app.services

fun interface PendingTask {
    fun execute()
}
