// Stand-in: an unidentified library's client (library code in app/ads/SwitchRunnable, kind 24): its worker, whose
// executor runs the worker's task for a kind (app/work/SwitchTask).
package app.services

import java.util.concurrent.ExecutorService

class ServiceClient(val worker: Worker) {
    class Worker(val executor: ExecutorService, val task: (Int) -> Unit)
}
