// Stand-in for dynamicanimation's AnimationCallbackDispatcher under an invented name (used by
// app/ui/dispatch/ProcessorSupport.kt).
package anim

interface FrameScheduler {
    fun dispatchAnimationFrame()
}
