// Lifecycle's DefaultLifecycleObserver under its shrunk name, whose callbacks the app overrides as b (onCreate),
// J (onStart), S (onResume), e0 (onPause), s (onStop) and X (onDestroy), taking the owner as an x_2.
package androidx.lifecycle

interface f_2 : DefaultLifecycleObserver {
    fun b(owner: x_2) {}
    fun J(owner: x_2) {}
    fun S(owner: x_2) {}
    fun e0(owner: x_2) {}
    fun s(owner: x_2) {}
    fun X(owner: x_2) {}

    override fun onCreate(owner: LifecycleOwner) = b(shrunk(owner))
    override fun onStart(owner: LifecycleOwner) = J(shrunk(owner))
    override fun onResume(owner: LifecycleOwner) = S(shrunk(owner))
    override fun onPause(owner: LifecycleOwner) = e0(shrunk(owner))
    override fun onStop(owner: LifecycleOwner) = s(shrunk(owner))
    override fun onDestroy(owner: LifecycleOwner) = X(shrunk(owner))
}

/** The owner itself when it is an x_2, else an x_2 with its lifecycle. */
private fun shrunk(owner: LifecycleOwner): x_2 = owner as? x_2 ?: object : x_2 {
    override val lifecycle: Lifecycle
        get() = owner.lifecycle
}
