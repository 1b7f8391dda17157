// The app's name for RxAndroid 2's main-thread scheduler, AndroidSchedulers.mainThread(). The app calls it as get(),
// mainThread() and a(), and under the names mainthread.MainSchedulers, app.mainthread.MainThreadScheduler,
// app.schedulers.MainThreadScheduler, app.rxandroid.MainThreadSchedulers and n3.b_2.
package mainthread

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object MainThreadScheduler {
    fun get(): Scheduler = AndroidSchedulers.mainThread()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
