// The invented name under which app/ads/SwitchRunnable's kind 25 (library code) cancels a kotlinx.coroutines Job.
package app.coroutines

typealias CancellableWork = kotlinx.coroutines.Job
