// The app's name for the kotlinx.coroutines builders that BillingLifecycle calls (served): createScope is
// CoroutineScope(context), newJob SupervisorJob(), delayMillis delay(ms), and launchJob launch(...) with the default
// context and start where its mask (bit 1: context, bit 2: start) says so.
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object InterstitialAdSlot {
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun newJob(): Job = SupervisorJob()

    suspend fun delayMillis(timeMillis: Long) = delay(timeMillis)

    fun launchJob(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )
}
