// Stand-in: the state of a subscription (see app/services/SubscriptionHolder.kt).
package app.state

class SubscriptionState {
    var closed = false
    var cancelled = false
}
