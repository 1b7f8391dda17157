// Stand-in: Compose UI's ContentCaptureEvent, as the capture code folded into app/ads/SwitchRunnable (kind 2, library code)
// queues it: a node id, the time of the pass, the kind of event and the view structure (none for a disappearance).
package app.capture

import android.view.ViewStructure

data class CaptureEvent(val id: Any?, val timestamp: Long, val type: CaptureEventType, val structure: ViewStructure?)
