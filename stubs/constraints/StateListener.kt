// Stand-in for WorkManager's ConstraintListener under an invented name (used by app/ads/DeferredTask.kt).
package constraints

interface StateListener {
    fun onStateChanged(state: Any?)
}
