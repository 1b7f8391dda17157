// Another name of app.subscription.SubscriptionHolder (RxJava 2's CompositeDisposable).
package app.disposables

typealias DisposableBag = app.subscription.SubscriptionHolder
