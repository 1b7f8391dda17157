// Stand-in: Compose UI's AndroidContentCaptureManager as the content-capture check folded into app/ads/SwitchRunnable
// (kind 2, library code) drives it: the node maps of the last and the current pass, the queued events and their signal,
// and the text changes it reports.
package app.capture

import android.os.Build
import android.view.contentcapture.ContentCaptureManager
import app.platform.ComposeHostView
import app.platform.NodeEntry
import app.platform.NodeSnapshot
import app.platform.SemanticsNode
import java.util.concurrent.LinkedBlockingQueue

class CaptureController(val view: ComposeHostView) {
    val previousNodes = SlotMap()
    var previousRoot = NodeSnapshot(view.getSemanticsOwner().rootNode(), SlotMap())
    val pendingEvents = ArrayList<CaptureEvent>()
    val eventSignal = LinkedBlockingQueue<Unit>(1)
    val textChanges = ArrayList<Pair<Int, String>>()
    var checkScheduled = false
    var timestamp = 0L
        private set

    fun isActive(): Boolean = Build.VERSION.SDK_INT >= 29 &&
        view.context.getSystemService(ContentCaptureManager::class.java)?.isContentCaptureEnabled == true

    /** Every node of the view's tree by id, taken now. */
    fun currentNodes(): SlotMap {
        val nodes = SlotMap()
        for (node in view.getSemanticsOwner().rootNode().descendants()) nodes.set(node.id, NodeEntry(node))
        timestamp = System.currentTimeMillis()
        return nodes
    }

    /** Queues an appear event for each node under [node] that the pass of [previous] did not hold. */
    fun checkForChanges(node: SemanticsNode, previous: NodeSnapshot) {
        for (child in node.descendants().drop(1)) {
            if (!previous.nodes.containsKey(child.id)) {
                pendingEvents.add(CaptureEvent(child.id, timestamp, CaptureEventType.VIEW_APPEAR, null))
                eventSignal.offer(Unit)
            }
        }
    }

    fun sendTextChange(id: Int, text: String) {
        textChanges.add(id to text)
    }
}
