// Another name of mainthread.MainThreadScheduler (RxAndroid 2's AndroidSchedulers.mainThread()).
package app.rxandroid

typealias MainThreadSchedulers = mainthread.MainThreadScheduler
