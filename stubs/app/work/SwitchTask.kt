// Stand-in: an unidentified library's task (see app/services/ServiceClient.kt): it runs the worker's task for its kind.
package app.work

import app.services.ServiceClient

class SwitchTask(private val worker: ServiceClient.Worker, private val kind: Int) : Runnable {
    override fun run() {
        worker.task(kind)
    }
}
