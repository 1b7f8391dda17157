// Stand-in for WorkManager's internals (WorkManagerImpl, Processor, start/stop tokens, execution listeners, and the
// constraints, data and request of a WorkSpec) under invented names, used by the WorkManager code folded into
// app/ads/DeferredTask.kt, app/helpers/AppHelpers.kt and app/ui/dispatch/ProcessorSupport.kt.
package work

import androidx.work.impl.WorkDatabase
import app.net.WorkSpec
import java.util.UUID
import java.util.concurrent.Future
import workmodel.WorkReference

interface WorkController {
    val workDatabase: WorkDatabase
    val processor: WorkProcessor
    val schedulers: List<*>
}

interface WorkToken

interface WorkExecutionListener {
    fun onExecuted(id: WorkReference, needsReschedule: Boolean)
}

interface WorkProcessor {
    val lock: Any
    val cancelledIds: MutableSet<String>
    val listeners: List<*>

    // the running worker of that id, taken out of the processor
    fun removeWorker(id: String): Future<*>?

    fun stopWork(token: WorkToken, reason: Int): Boolean

    companion object {
        const val TAG = "Processor"

        @JvmStatic
        fun interrupt(id: String, runner: Future<*>?, reason: Int): Boolean = runner?.cancel(true) ?: false
    }
}

class WorkConstraints(
    val requiresCharging: Boolean = false,
    val requiresDeviceIdle: Boolean = false,
    val requiresBatteryNotLow: Boolean = false,
    val contentUriTriggers: Set<Any> = emptySet(),
) {
    constructor(other: WorkConstraints) :
        this(other.requiresCharging, other.requiresDeviceIdle, other.requiresBatteryNotLow, other.contentUriTriggers)

    fun hasContentUriTriggers(): Boolean = contentUriTriggers.isNotEmpty()
}

class WorkData(val values: Map<String, Any?> = emptyMap()) {
    constructor(other: WorkData) : this(HashMap(other.values))
}

class WorkRequestInfo(val id: UUID, val workSpec: WorkSpec, val tags: Set<String>)
