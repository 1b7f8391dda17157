// Stand-in for Compose runtime's DisposableEffectScope (used by app/ads/DispatchingCallback.kt): onDispose gives the
// effect's result, which runs the block when the effect leaves.
package app.runtime

interface EffectScope {
    fun onDispose(onDisposeEffect: () -> Unit): Any
}
