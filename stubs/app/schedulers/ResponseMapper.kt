// Another name of schedulers.IoSchedulers (RxJava 2's Schedulers.io()).
package app.schedulers

typealias ResponseMapper = schedulers.IoSchedulers
