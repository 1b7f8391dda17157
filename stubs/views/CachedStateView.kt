// Stand-in for Compose UI's AndroidComposeView as app/ads/DeferredTask.kt names it.
package views

interface CachedStateView
