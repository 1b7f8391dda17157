// Stand-in for WorkManager's ConstraintTracker under an invented name (used by app/ads/DeferredTask.kt).
package trackers

interface StateTracker {
    val currentState: Any?
}
