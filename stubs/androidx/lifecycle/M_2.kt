// Stand-in: lifecycle-process's ProcessLifecycleOwner under the shrunk name app/ads/SwitchRunnable's kind 13 (library
// code) uses, with the fields its delayed-pause runnable reads: the started (a) and resumed (b) counters, whether pause (c)
// and stop (d) were sent, and the process's lifecycle registry (f).
package androidx.lifecycle

class M_2 : LifecycleOwner {
    var a = 0
    var b = 0
    var c = true
    var d = true
    val f = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = f
}
