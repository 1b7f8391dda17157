// Stand-in for the resume block that kotlinx-coroutines-android posts for a delay (used by app/ads/DispatchingCallback.kt).
package app.ads

interface ScheduledRunnable : Runnable
