/*
 * Runs one of many small deferred actions chosen by type, casting target and argument to the
 * classes that branch needs. Branch 0 refreshes a track row's seek bar and time labels and then
 * posts the adapter's runnable one second later. Branches 3 and 15 run a Runnable and then always
 * let a TransactionExecutor schedule its next task. Branch 14 notifies work listeners under the
 * processor lock; 16, 18 and the default branch stop or cancel work; the other branches hand
 * argument to a single call on target. Only branch 0 catches exceptions, so in every other branch
 * a failed cast or call is thrown out of run.
 */
package app.ads

import androidx.activity.OnBackPressedDispatcher
import activity.BackHandlingActivity
import android.app.Activity
import android.app.job.JobParameters
import android.graphics.Typeface
import android.util.LongSparseArray
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.room.TransactionExecutor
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
 * One Runnable for many deferred actions. type selects the branch and the casts of target and
 * argument, so each type needs its exact pair or a ClassCastException is thrown.
 */
class DeferredTask(
    private val type: Int, private val target: Any, private val argument: Any
) : Runnable {
    override fun run(){

        when(type){

            0 -> {

                val holder = target as TrackViewHolder

                val adapter = argument as TrackAdapter

                try {

                    val binding = holder.binding

                    // Durations are in milliseconds, so dividing by 1000 gives whole seconds for
                    // the bar: 185400 ms sets max to 185. With no player the if yields null and !!
                    // throws, and the catch absorbs it before any view is changed.
                    binding.seekBar.max = (if(adapter.mediaPlayer != null) adapter.mediaPlayer!!.getDuration() / 1000 else null)!!
                    // elapsedView gets the total length and artistView the current position, both
                    // passed to formatDuration as milliseconds.
                    binding.elapsedView.text = adapter.mediaPlayer?.duration?.toLong()?.let { TrackAdapter.formatDuration(it) }
                    binding.artistView.text = adapter.mediaPlayer?.currentPosition?.toLong()?.let { TrackAdapter.formatDuration(it) }
                    // progress uses the same seconds scale as max, so 62500 ms sets it to 62.
                    binding.seekBar.progress = (if(adapter.mediaPlayer != null) adapter.mediaPlayer!!.getCurrentPosition() / 1000 else null)!!

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This sits outside the try, so the adapter's runnable is still posted one second
                // later when the update above threw.
                adapter.handler.postDelayed(adapter.runnable,1000)

            }

            1 -> {
                val view = target as CachedStateView

                // Type 1 needs a CachedStateView target and a LongSparseArray argument, and both
                // go to StateCaches.update unchanged.
                StateCaches.update(
                    view,
                    argument as LongSparseArray<*>
                )
            }

            2 -> {
                val callback = target as ResourcesCompat.FontCallback
                callback.onFontRetrieved(argument as Typeface)
            }

            3 -> {
                target as Runnable
                argument as TransactionExecutor
                // argument.scheduleNext() runs even if target.run() throws.
                try {
                    target.run()
                } finally {
                    argument.scheduleNext()
                }
            }

            4 -> {
                val presenter = target as Presenter
                presenter.render(argument as ViewState)
            }

            5 -> {
                val service = target as JobInfoSchedulerService
                // Passing false tells the job scheduler not to reschedule this job.
                service.jobFinished(argument as JobParameters, false)
            }

            6 -> {
                val listener = target as RemovalListener<Any, Any>
                listener.onRemoval(
                    argument as RemovalNotification<Any, Any>
                )
            }

            7 -> {
                val metadata = target as UserMetadata

                // Type 7 needs a UserMetadata target and a List argument, both passed on to
                // UserMetadata.b.
                UserMetadata.b(
                    metadata,
                    argument as List<Nothing>
                )
            }

            8 -> {
                val fragmentActivity = target as FragmentActivity
                // Types 8 and 9 give ActivityScope the activity together with the Runnable in
                // argument. Type 8 needs a FragmentActivity, while type 9 accepts any Activity.
                ActivityScope.onFragmentActivityStopCallOnce(
                    fragmentActivity,
                    argument as Runnable
                )
            }

            9 -> {
                val componentActivity = target as Activity
                ActivityScope.onActivityStopCallOnce(
                    componentActivity,
                    argument as Runnable
                )
            }

            10 -> {
                // Types 10 to 12 all take a FirestoreClient target and differ in the argument: a
                // TaskCompletionSource, a User or a List. Type 12 passes its list before the
                // client.
                val client = target as FirestoreClient
                val task = argument as TaskCompletionSource<Void>
                FirestoreClient.s(client, task)
            }

            11 -> {
                val client = target as FirestoreClient
                val user = argument as User
                FirestoreClient.u(client, user)
            }

            12 -> {

                val client = target as FirestoreClient

                FirestoreClient.q(
                    argument as List<Nothing>, client
                )
            }

            13 -> {
                val activity = target as BackHandlingActivity
                // Type 13 needs a BackHandlingActivity target and the OnBackPressedDispatcher it
                // is given.
                activity.addObserverForBackInvoker(argument as OnBackPressedDispatcher)
            }

            14 -> {

                val processor = target as WorkProcessor
                val reference = argument as WorkReference
                // Listeners are notified while processor.lock is held, and each receives this
                // reference with false.
                synchronized(processor.lock, {
                    for (listener in processor.listeners) {
                        (listener as WorkExecutionListener).onExecuted(
                            reference,
                            false
                        )
                    }
                })
            }

            15 -> {

                // Same order as type 3 with the roles swapped: here target is the TransactionExecutor and argument
                // is the Runnable.
                val releasable = target as TransactionExecutor
                val runnable = argument as Runnable

                try {
                    runnable.run()
                } finally {
                    releasable.scheduleNext()
                }
            }

            16 -> {

                val launcher = target as WorkLauncher

                // Stops the work named by the token through the launcher's own processor.
                launcher.processor
                    .stopWork(argument as WorkToken, 3)
            }

            17 -> {
                val listeners = target as List<StateListener>
                val tracker = argument as StateTracker

                // tracker.currentState is read anew for each listener, so every listener gets the
                // state the tracker holds at its turn. An empty list notifies no one.
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    iterator
                        .next()
                        .onStateChanged(tracker.currentState)
                }
            }

            18 -> {
                val controller = target as WorkController
                // argument must be a UUID, and its string form is passed as the id.
                AppHelpers
                    .cancelWorkRecursively(controller, (argument as UUID).toString())
            }

            else -> {
                // In the default branch, the ids of every unfinished work spec tagged
                // offline_ping_sender_work are read from the database and passed one at a time to
                // cancelWorkRecursively. If none are found, nothing is cancelled.
                val database = target as WorkDatabase
                val controller = argument as WorkController
                val workSpecIds: List<String> =
                    database.workSpecDao().getUnfinishedWorkWithTag("offline_ping_sender_work")
                val ids = workSpecIds.iterator()
                while (ids.hasNext()) {
                    AppHelpers.cancelWorkRecursively(
                        controller,
                        ids.next()
                    )
                }
            }
        }
    }
}
