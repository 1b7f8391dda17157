// Stand-in for WorkManager's WorkLauncherImpl under an invented name (used by app/ads/DeferredTask.kt): starts and stops
// work through its processor.
package launcher

import work.WorkProcessor

interface WorkLauncher {
    val processor: WorkProcessor
}
