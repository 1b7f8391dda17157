// Another name of app.subscription.SubscriptionHolder (RxJava 2's CompositeDisposable), under its shrunk name.
package o3

typealias a_2 = app.subscription.SubscriptionHolder
