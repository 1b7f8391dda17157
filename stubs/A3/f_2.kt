// Another name of schedulers.IoSchedulers (RxJava 2's Schedulers.io()).
package A3

typealias f_2 = schedulers.IoSchedulers
