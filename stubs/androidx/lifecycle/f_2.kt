// Lifecycle's DefaultLifecycleObserver under its shrunk name, whose callbacks the app overrides as b (onCreate),
// J (onStart), S (onResume), e0 (onPause), s (onStop) and X (onDestroy).
package androidx.lifecycle

interface f_2 : DefaultLifecycleObserver {
    fun b(owner: LifecycleOwner) {}
    fun J(owner: LifecycleOwner) {}
    fun S(owner: LifecycleOwner) {}
    fun e0(owner: LifecycleOwner) {}
    fun s(owner: LifecycleOwner) {}
    fun X(owner: LifecycleOwner) {}

    override fun onCreate(owner: LifecycleOwner) = b(owner)
    override fun onStart(owner: LifecycleOwner) = J(owner)
    override fun onResume(owner: LifecycleOwner) = S(owner)
    override fun onPause(owner: LifecycleOwner) = e0(owner)
    override fun onStop(owner: LifecycleOwner) = s(owner)
    override fun onDestroy(owner: LifecycleOwner) = X(owner)
}
