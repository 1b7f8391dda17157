// Stand-in: Compose UI's AndroidComposeViewAccessibilityDelegateCompat as app/ads/SwitchRunnable's kind 27 (library code)
// runs its check: when the view's tree gained or lost nodes since the last check, accessibility hears of a content change.
package app.platform

import android.view.accessibility.AccessibilityEvent

class SemanticsTracker(val view: ComposeHostView) {
    var checkPending = false
    private var previousIds = emptySet<Int>()

    fun checkForSemanticsChanges() {
        val ids = view.getSemanticsOwner().rootNode().descendants().map { it.id }.toSet()
        if (ids != previousIds) view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        previousIds = ids
    }
}
