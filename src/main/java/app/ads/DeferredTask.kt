package app.ads

import activity.BackDispatcher
import activity.BackHandlingActivity
import android.app.Activity
import android.app.job.JobParameters
import android.graphics.Typeface
import android.util.LongSparseArray
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.room.S_2
import androidx.work.impl.WorkDatabase
import app.helpers.AppHelpers
import caches.StateCaches
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import constraints.StateListener
import launcher.WorkLauncher
import presenters.Presenter
import states.ViewState
import trackers.StateTracker
import views.CachedStateView
import work.WorkController
import work.WorkExecutionListener
import work.WorkProcessor
import work.WorkToken
import workmodel.WorkReference
import java.util.UUID

/**
 * One Runnable for many deferred actions. type selects the branch and the casts of activity and
 * caller, so each type needs its exact pair or a ClassCastException is thrown.
 */
class DeferredTask(
    private val type: Int, private val activity: Any, private val caller: Any
) : Runnable {
    override fun run(){

        when(type){

            0 -> {

                val holder = activity as TrackViewHolder

                val adapter = caller as TrackAdapter

                try {

                    val binding = holder.binding

                    // Values are in seconds: a 185000 ms track gives max 185. With no player,
                    // null!! throws, the exception is caught, and the views keep their old values.
                    binding.seekBar.max = (if(caller.mediaPlayer != null) caller.mediaPlayer!!.getDuration() / 1000 else null)!!
                    // elapsedView gets the total duration and artistView the current position,
                    // both passed to formatDuration in milliseconds.
                    binding.elapsedView.text = caller.mediaPlayer?.duration?.toLong()?.let { TrackAdapter.formatDuration(it) }
                    binding.artistView.text = caller.mediaPlayer?.currentPosition?.toLong()?.let { TrackAdapter.formatDuration(it) }
                    binding.seekBar.progress = (if(caller.mediaPlayer != null) caller.mediaPlayer!!.getCurrentPosition() / 1000 else null)!!

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Outside the try, so adapter.runnable is reposted after 1000 ms whether or not
                // the views were updated.
                adapter.handler.postDelayed(adapter.runnable,1000)

            }

            1 -> {
                val view = activity as CachedStateView

                StateCaches.update(
                    view,
                    caller as LongSparseArray<*>
                )
            }

            2 -> {
                val callback = activity as ResourcesCompat.FontCallback
                callback.onFontRetrieved(caller as Typeface)
            }

            3 -> {
                activity as Runnable
                caller as S_2
                // caller.d() runs even if activity.run() throws.
                try {
                    activity.run()
                } finally {
                    caller.d()
                }
            }

            4 -> {
                val presenter = activity as Presenter
                presenter.render(caller as ViewState)
            }

            5 -> {
                val service = activity as JobInfoSchedulerService
                service.jobFinished(caller as JobParameters, false)
            }

            6 -> {
                val listener = activity as RemovalListener<Any, Any>
                listener.onRemoval(
                    caller as RemovalNotification<Any, Any>
                )
            }

            7 -> {
                val metadata = activity as UserMetadata

                UserMetadata.b(
                    metadata,
                    caller as List<Nothing>
                )
            }

            8 -> {
                val fragmentActivity = activity as FragmentActivity
                ActivityScope.a(
                    fragmentActivity,
                    caller as Runnable
                )
            }

            9 -> {
                val componentActivity = activity as Activity
                ActivityScope.b(
                    componentActivity,
                    caller as Runnable
                )
            }

            10 -> {
                val client = activity as FirestoreClient
                val task = caller as TaskCompletionSource<Void>
                FirestoreClient.s(client, task)
            }

            11 -> {
                val client = activity as FirestoreClient
                val user = caller as User
                FirestoreClient.u(client, user)
            }

            12 -> {

                val client = activity as FirestoreClient

                FirestoreClient.q(
                    caller as List<Nothing>, client
                )
            }

            13 -> {
                val dispatcher = activity as BackHandlingActivity
                dispatcher.addObserverForBackInvoker(caller as BackDispatcher)
            }

            14 -> {

                val appLifeCycle = activity as WorkProcessor
                val event = caller as WorkReference
                // Listeners are notified while appLifeCycle.lock is held, and each receives this
                // reference with false.
                synchronized(appLifeCycle.lock, {
                    for (listener in appLifeCycle.listeners) {
                        (listener as WorkExecutionListener).onExecuted(
                            event,
                            false
                        )
                    }
                })
            }

            15 -> {

                // Same order as type 3 with the roles swapped: here activity is the S_2 and caller
                // is the Runnable.
                val releasable = activity as S_2
                val r = caller as Runnable

                try {
                    r.run()
                } finally {
                    releasable.d()
                }
            }

            16 -> {

                val dispatcher = activity as WorkLauncher

                dispatcher.processor
                    .stopWork(caller as WorkToken, 3)
            }

            17 -> {
                val listeners = activity as List<StateListener>
                val result = caller as StateTracker

                // currentState is read again for each listener. An empty list notifies no one.
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    iterator
                        .next()
                        .onStateChanged(result.currentState)
                }
            }

            18 -> {
                val scheduler = activity as WorkController
                // caller must be a UUID, and its string form is passed as the id.
                AppHelpers
                    .cancelWorkRecursively(scheduler, (caller as UUID).toString())
            }

            else -> {
                // Every type outside 0 to 18, negatives included, reaches this branch.
                val database = activity as WorkDatabase
                val scheduler = caller as WorkController
                val workSpecIds: List<String> =
                    database.workSpecDao().getUnfinishedWorkWithTag("offline_ping_sender_work")
                // Each unfinished id with the "offline_ping_sender_work" tag is passed to
                // cancelWorkRecursively in turn. An empty list does nothing.
                val id_i = workSpecIds.iterator()
                while (id_i.hasNext()) {
                    AppHelpers.cancelWorkRecursively(
                        scheduler,
                        id_i.next()
                    )
                }
            }
        }
    }
}
