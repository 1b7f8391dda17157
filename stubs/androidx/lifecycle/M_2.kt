// Stand-in: lifecycle-process's ProcessLifecycleOwner as app/ads/SwitchRunnable's kind 13 (library code), its delayed
// pause, reads it: the started and resumed counters, whether pause and stop were sent, and the process's lifecycle
// registry. The served ProcessLifecycleOwner keeps these private, so the stand-in keeps another class name.
package androidx.lifecycle

class M_2 : LifecycleOwner {
    var startedCounter = 0
    var resumedCounter = 0
    var pauseSent = true
    var stopSent = true
    val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry
}
