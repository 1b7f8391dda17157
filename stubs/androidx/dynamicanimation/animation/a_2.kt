// Stand-in: dynamicanimation's Choreographer frame callback under its shrunk name (built by
// app/ui/dispatch/ProcessorSupport.kt): each frame goes to the scheduler in the owner's delegate.
package androidx.dynamicanimation.animation

import anim.FrameScheduler
import android.view.Choreographer
import app.ui.dispatch.ProcessorSupport

class a_2(val owner: ProcessorSupport, val kind: Int) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        (owner.delegate as FrameScheduler).dispatchAnimationFrame()
    }
}
