// Stand-in: an unidentified library's channel (library code in app/ads/SwitchRunnable, kind 22): its subscription, which
// can be cancelled, and its listener.
package app.services

import app.state.SubscriptionState

class SubscriptionHolder {
    var subscription: Subscription? = null
    var listener: Any? = null

    class Subscription {
        val state = SubscriptionState()

        fun cancel() {
            state.cancelled = true
        }
    }
}
