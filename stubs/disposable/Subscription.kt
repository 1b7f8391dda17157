// Stand-in: RxJava 2's Disposable under an invented name (used by app/compat2/CompatWrapper.kt).
package disposable

typealias Subscription = io.reactivex.disposables.Disposable
