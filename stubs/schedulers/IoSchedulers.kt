// The app's name for RxJava 2's I/O scheduler, Schedulers.io(), read each time as RxJava's own calls are (so its
// plugin hooks apply). The app reads it under several members and names: IoSchedulers.io, scheduling.SchedulerPool.io,
// app.io / app.schedulers ResponseMapper.scheduler, app.mapping.ResponseMapper.DEFAULT and A3.f_2.a.
package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object IoSchedulers {
    val io: Scheduler
        get() = Schedulers.io()
    val scheduler: Scheduler
        get() = Schedulers.io()
    val DEFAULT: Scheduler
        get() = Schedulers.io()
    val a: Scheduler
        get() = Schedulers.io()
}
