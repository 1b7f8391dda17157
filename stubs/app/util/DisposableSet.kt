// The app's name for the set that RxJava 2's CompositeDisposable keeps its disposables in (see SubscriptionHolder).
package app.util

typealias DisposableSet = io.reactivex.internal.util.OpenHashSet<io.reactivex.disposables.Disposable>
