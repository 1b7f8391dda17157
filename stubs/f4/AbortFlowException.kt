// Stand-in: kotlinx.coroutines' AbortFlowException (internal, so not reachable by its own name), which
// app/ui2/FlowEmitter's kind 3 (library code, the collector of Flow.first) throws to stop the collection; owner is the
// collector that stopped it.
package f4

import java.util.concurrent.CancellationException

class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
