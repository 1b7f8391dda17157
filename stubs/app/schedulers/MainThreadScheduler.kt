// Another name of mainthread.MainThreadScheduler (RxAndroid 2's AndroidSchedulers.mainThread()).
package app.schedulers

typealias MainThreadScheduler = mainthread.MainThreadScheduler
