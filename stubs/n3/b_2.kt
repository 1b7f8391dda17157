// Another name of mainthread.MainThreadScheduler (RxAndroid 2's AndroidSchedulers.mainThread()).
package n3

typealias b_2 = mainthread.MainThreadScheduler
