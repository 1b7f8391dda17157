// Stand-in: lifecycle-service's ServiceLifecycleDispatcher.DispatchRunnable (lifecycle-service is not served), as
// app/ui/dispatch/ProcessorSupport.kt posts it: the event is handed to the registry once.
package androidx.lifecycle

class DispatchRunnable(val registry: LifecycleRegistry, val event: Lifecycle.Event) : Runnable {
    private var executed = false

    override fun run() {
        if (!executed) {
            registry.handleLifecycleEvent(event)
            executed = true
        }
    }
}
