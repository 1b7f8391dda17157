// Another name of schedulers.IoSchedulers (RxJava 2's Schedulers.io()).
package app.io

typealias ResponseMapper = schedulers.IoSchedulers
