// Stand-in for a library's view state (used by app/ads/DeferredTask.kt).
package states

interface ViewState
