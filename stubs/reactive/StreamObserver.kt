// Stand-in for RxJava 2's Observer under an invented name (used by the Retrofit adapter code folded into
// app/compat2/CompatWrapper.kt).
package reactive

import io.reactivex.disposables.Disposable

interface StreamObserver {
    fun onSubscribe(subscription: Disposable?)

    fun onNext(value: Any?)

    fun onError(error: Throwable?)

    fun onComplete()
}
