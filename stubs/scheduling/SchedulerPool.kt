// Another name of schedulers.IoSchedulers (RxJava 2's Schedulers.io()).
package scheduling

typealias SchedulerPool = schedulers.IoSchedulers
