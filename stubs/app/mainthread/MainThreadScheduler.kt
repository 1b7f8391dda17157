// Another name of mainthread.MainThreadScheduler (RxAndroid 2's AndroidSchedulers.mainThread()).
package app.mainthread

typealias MainThreadScheduler = mainthread.MainThreadScheduler
