// Another name of mainthread.MainThreadScheduler (RxAndroid 2's AndroidSchedulers.mainThread()).
package mainthread

typealias MainSchedulers = mainthread.MainThreadScheduler
