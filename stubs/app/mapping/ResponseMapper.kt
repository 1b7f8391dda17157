// Another name of schedulers.IoSchedulers (RxJava 2's Schedulers.io()).
package app.mapping

typealias ResponseMapper = schedulers.IoSchedulers
