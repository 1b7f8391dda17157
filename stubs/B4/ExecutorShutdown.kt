// Stand-in for D8's backport of ExecutorService.close() (used by app/helpers/AppHelpers.kt): shut down, then wait for
// the running tasks.
package B4

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

object ExecutorShutdown {
    @JvmStatic
    fun shutdown(executor: ExecutorService) {
        executor.shutdown()
        while (!executor.awaitTermination(1L, TimeUnit.DAYS)) {
        }
    }
}
