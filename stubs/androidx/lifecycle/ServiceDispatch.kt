// Stand-in: lifecycle's LifecycleRegistry and Lifecycle.Event under their shrunk names, and ServiceLifecycleDispatcher's
// dispatch runnable (Y_2; private in the library), used by app/ui/dispatch/ProcessorSupport.kt. The event is handed to
// the registry once.
package androidx.lifecycle

typealias z = LifecycleRegistry

typealias o_2 = Lifecycle.Event

class Y_2(val registry: z, val event: o_2) : Runnable {
    private var executed = false

    override fun run() {
        if (!executed) {
            registry.handleLifecycleEvent(event)
            executed = true
        }
    }
}
