// Stand-in: Compose UI's AndroidComposeView as the Compose code folded into app/ads/SwitchRunnable (kinds 2, 26 and 27,
// library code) calls it: a view holding a semantics tree, its layout pass and its pending hover-exit event.
package app.platform

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

class ComposeHostView(context: Context, private val semanticsOwner: SemanticsOwner) : FrameLayout(context) {
    var hoverExitPending = false
    var hoverExitEvent: MotionEvent? = null

    fun getSemanticsOwner() = semanticsOwner

    /** Measures and lays the view out again at its size; a plain view has no pointer state for [sendPointerUpdate]. */
    fun measureAndLayout(sendPointerUpdate: Boolean) {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }

    fun dispatchHoverExit(event: MotionEvent) {
        hoverExitEvent = null
        dispatchGenericMotionEvent(event)
    }
}
