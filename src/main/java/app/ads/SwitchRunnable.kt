/*
 * Runs one of many unrelated actions picked by `kind`, casting `target` to the type that action
 * needs; nothing is kept between runs except fields on the targets themselves. Many branches only
 * turn on a swipe-refresh spinner or call one method on the target. The larger ones recreate an
 * activity, using reflection on versions below P, and compare semantics node snapshots with the
 * current nodes to emit disappear and text-change events before storing new snapshots. Others send
 * pause and stop lifecycle events based on counters, or load an emoji font and report the result
 * to a callback under a lock.
 */
package app.ads

import app.activity.ReportFullyDrawnExecutor
import app.activity.HostActivity
import app.capture.CaptureController
import app.capture.CaptureEvent
import app.capture.CaptureEventType
import kotlinx.coroutines.Job
import app.dispatch.RecreateCallbacksRunnable
import app.emoji.EmojiMetadata
import app.emoji.EmojiUtils
import app.fonts.FontLoader
import app.io.FileUtils
import app.platform.ComposeHostView
import app.platform.NodeEntry
import app.platform.NodeSnapshot
import app.platform.SemanticsTracker
import app.recreate.ActivityRecreateHelper
import app.recreate.RecreateLifecycleCallbacks
import app.runtime.Errors
import app.semantics.PropertyKey
import app.semantics.PropertyKeys
import app.services.PendingTask
import app.services.ServiceClient
import app.services.SubscriptionHolder
import app.state.SubscriptionState
import app.text.StyledText
import app.typeface.TypefaceHelper
import app.ui2.NewsTabFragment
import app.ui2.ImagesFragment
import app.ui2.ImageCategoriesFragment
import app.ui2.MusicFragment
import app.ui2.NewsDetailFragment
import app.ui2.NewsFragment
import app.ui2.RingtonesFragment
import app.ui2.FavoriteNewsFragment
import app.ui2.VideosFragment
import app.work.SwitchTask

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.view.MotionEvent

import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.Lifecycle

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.installations.FirebaseInstallations
import com.dallelia.ahlyringtones.ui.activity.LoginActivity
import com.dallelia.ahlyringtones.ui.activity.SplashActivity

/**
 * A `target` whose type does not fit the branch for `kind` is not rejected here; it throws
 * `ClassCastException` when `run()` reaches the cast.
 */
public class SwitchRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run(): Unit {
        when (kind) {
            0 -> {
                (target as ImageListAdapter).swipeRefreshLayout.setRefreshing(true)
            }
            // Recreates a running activity. A finishing activity is left alone, and on every
            // reflective failure the code falls back to a plain `recreate()`.
            1 -> {
                val activity = target as Activity
                if (!activity.isFinishing()) {
                    val mainHandler = ActivityRecreateHelper.mainHandler
                    val relaunchMethod = ActivityRecreateHelper.relaunchMethod

                    val sdk = Build.VERSION.SDK_INT
                    // From P on, `recreate()` is used directly and no reflection is touched.
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // For example, on O with `relaunchMethod` null the left side is false and
                        // control goes straight to the plain `recreate()` below. On an older
                        // release such as sdk 24, the reflective path only needs one of the two
                        // stop methods to be present.
                        if (((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1) || relaunchMethod != null) &&
                            (ActivityRecreateHelper.stopMethod != null || ActivityRecreateHelper.legacyStopMethod != null)
                        ) {
                            try {
                                // Token and thread are read reflectively from the activity; if
                                // either is null, the code skips ahead to the fallback
                                // `recreate()`.
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val thread = ActivityRecreateHelper.threadField.get(activity)
                                    if (thread != null) {
                                        val application = activity.getApplication()
                                        // The callbacks are registered, and the first runnable is
                                        // posted with the token, before the relaunch starts.
                                        // Posted runnables go through the handler's queue, so they
                                        // never run inline during this call.
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        mainHandler.post(
                                            RecreateCallbacksRunnable(
                                                1,
                                                callbacks, token,
                                            ),
                                        )
                                        try {
                                            if ((sdk == Build.VERSION_CODES.O) || (sdk == Build.VERSION_CODES.O_MR1)) {
                                                // Only O and O_MR1 take this path, and the condition
                                                // above requires `relaunchMethod` to be non-null for
                                                // them, so the `!!` cannot fail here.
                                                relaunchMethod!!.invoke(
                                                    thread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false,
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // The second runnable is posted even when the relaunch
                                            // throws. That exception then goes to the empty catch
                                            // below, and the fallback `recreate()` still runs.
                                            mainHandler.post(
                                                RecreateCallbacksRunnable(
                                                    application, 2,
                                                    callbacks, false,
                                                ),
                                            )
                                        }
                                        // Returning here skips the fallback, so a successful
                                        // reflective path recreates only once.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            2 -> {
                val controller = target as CaptureController
                // When the controller is inactive nothing happens at all, and `checkScheduled`
                // keeps its value.
                val active = controller.isActive()
                val previousNodes = controller.previousNodes
                val view = controller.view
                if (active) {
                    view.measureAndLayout(true)

                    // The maps keep one control byte per slot, eight per metadata word; a byte below 0x80 marks a filled slot.
                    val previousKeys = previousNodes.keys
                    val previousMetadata = previousNodes.metadata
                    // `lastPreviousGroup` is the index of the last metadata word scanned. With 3
                    // words, groups 0 and 1 are visited; with fewer than 2 words, the map is not
                    // scanned at all.
                    val lastPreviousGroup = previousMetadata.size - 2
                    if (lastPreviousGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = previousMetadata[group]
                            // Each byte's top bit survives the mask only if that byte has bit 7
                            // set and bit 0 clear. When all eight bytes do, as in a word of all
                            // 0x80 bytes, the result equals the mask and the whole group is
                            // skipped.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group before the last gives 8 slots. For the last group,
                                // `group - last` is 0, its inverse is -1, and `ushr 31` gives 1,
                                // so only 7 slots are read.
                                val count = 8 - ((group - lastPreviousGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // The slot under test is always the lowest byte of `word`; the
                                    // shift below moves the next slot into place.
                                    if ((word and 0xffL) < 128L) {
                                        val key = previousKeys[(group shl 3) + slot]
                                        // Each previous key missing from the current nodes adds
                                        // one `VIEW_DISAPPEAR` event stamped with the controller's
                                        // timestamp, and offers one signal.
                                        if (!controller.currentNodes().containsKey(key)) {
                                            controller.pendingEvents.add(
                                                CaptureEvent(key, controller.timestamp, CaptureEventType.VIEW_DISAPPEAR, null),
                                            )
                                            controller.eventSignal.offer(Unit)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has a count other than 8, so this ends the
                                // scan after it. The check at 274 ends the scan when the mask test
                                // skipped that last group.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastPreviousGroup) {
                                break
                            }
                            group++
                        }
                    }

                    // Tree-level changes are checked against `previousRoot` from the previous run,
                    // after the disappear pass and before the text pass.
                    controller.checkForChanges(view.getSemanticsOwner().rootNode(), controller.previousRoot)

                    val currentNodes = controller.currentNodes()
                    val currentKeys = currentNodes.keys
                    val currentMetadata = currentNodes.metadata
                    val lastCurrentGroup = currentMetadata.size - 2
                    if (lastCurrentGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = currentMetadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastCurrentGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        val key = currentKeys[(group shl 3) + slot]
                                        // A null snapshot means the key had no stored node after
                                        // the last run, so its text is sent without comparison.
                                        val snapshot = previousNodes.get(key) as NodeSnapshot?
                                        val entry = currentNodes.get(key) as NodeEntry?
                                        val node = if (entry != null) entry.node else null
                                        // A key listed in the map must have a node; an entry with
                                        // no node throws rather than being skipped.
                                        if (node == null) {
                                            throw Errors.exception("no value for specified key")
                                        }
                                        val nodeId = node.id
                                        val props = node.config.props
                                        val propKeys = props.keys
                                        val propMetadata = props.metadata
                                        val lastPropGroup = propMetadata.size - 2
                                        if (snapshot == null) {
                                            if (lastPropGroup >= 0) {
                                                var propGroup = 0
                                                while (true) {
                                                    var propWord = propMetadata[propGroup]
                                                    if (((propWord.inv() shl 7) and propWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                        val propCount = 8 - ((propGroup - lastPropGroup).inv() ushr 31)
                                                        for (propSlot in 0 until propCount) {
                                                            if ((propWord and 0xffL) < 128L) {
                                                                val propertyKey = propKeys[(propGroup shl 3) + propSlot] as PropertyKey
                                                                val textKey = PropertyKeys.text
                                                                // Only the text property is acted on; every other
                                                                // property is scanned and ignored.
                                                                if (propertyKey == textKey) {
                                                                    val list = props.get(textKey) as List<*>?
                                                                    controller.sendTextChange(
                                                                        nodeId,
                                                                        (if (list != null) list.firstOrNull() as StyledText? else null).toString(),
                                                                    )
                                                                }
                                                            }
                                                            propWord = propWord shr 8
                                                        }
                                                        if (propCount != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (propGroup == lastPropGroup) {
                                                        break
                                                    }
                                                    propGroup++
                                                }
                                            }
                                        } else {
                                            // A known node sends its text only when the first
                                            // `StyledText` differs from the snapshot's.
                                            if (lastPropGroup >= 0) {
                                                var propGroup = 0
                                                while (true) {
                                                    var propWord = propMetadata[propGroup]
                                                    if (((propWord.inv() shl 7) and propWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                        val propCount = 8 - ((propGroup - lastPropGroup).inv() ushr 31)
                                                        for (propSlot in 0 until propCount) {
                                                            if ((propWord and 0xffL) < 128L) {
                                                                val propertyKey = propKeys[(propGroup shl 3) + propSlot] as PropertyKey
                                                                val textKey = PropertyKeys.text
                                                                if (propertyKey == textKey) {
                                                                    val oldList = snapshot.config.props.get(textKey) as List<*>?
                                                                    val oldText = if (oldList != null) oldList.firstOrNull() as StyledText? else null
                                                                    val newList = props.get(textKey) as List<*>?
                                                                    val newText = if (newList != null) newList.firstOrNull() as StyledText? else null
                                                                    // `!=` compares with `equals`, so an unchanged text
                                                                    // produces no message even if a new list object
                                                                    // holds it.
                                                                    if (oldText != newText) {
                                                                        controller.sendTextChange(nodeId, newText.toString())
                                                                    }
                                                                }
                                                            }
                                                            propWord = propWord shr 8
                                                        }
                                                        if (propCount != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (propGroup == lastPropGroup) {
                                                        break
                                                    }
                                                    propGroup++
                                                }
                                            }
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastCurrentGroup) {
                                break
                            }
                            group++
                        }
                    }

                    // Clearing waits until both passes that read `previousNodes` are done;
                    // clearing it earlier would make every node look new and resend all texts.
                    previousNodes.clear()

                    val latestNodes = controller.currentNodes()
                    val latestKeys = latestNodes.keys
                    val latestValues = latestNodes.values
                    val latestMetadata = latestNodes.metadata
                    val lastLatestGroup = latestMetadata.size - 2
                    if (lastLatestGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = latestMetadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastLatestGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = latestKeys[index]
                                        val entry = latestValues[index] as NodeEntry
                                        // The stored snapshots are rebuilt from every current
                                        // entry, so the next run compares against exactly this
                                        // run's nodes.
                                        previousNodes.set(key, NodeSnapshot(entry.node, controller.currentNodes()))
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastLatestGroup) {
                                break
                            }
                            group++
                        }
                    }

                    // The root snapshot and `checkScheduled` are updated last. If anything above
                    // throws, both keep their old values.
                    controller.previousRoot = NodeSnapshot(view.getSemanticsOwner().rootNode(), controller.currentNodes())
                    controller.checkScheduled = false
                }
            }
            // Opens the login screen, then finishes the splash activity so it is removed after the
            // new activity starts.
            3 -> {
                (target as SplashActivity).startActivity(
                    Intent(
                        target,
                        LoginActivity::class.java,
                    ),
                )
                (target as SplashActivity).finish()
            }
            // Kinds 4 to 12 each only turn on one fragment's refresh spinner. Kinds 5, 8 and 10
            // reach the layout through the fragment's binding.
            4 -> {
                (target as ImagesFragment).swipeRefreshLayout.setRefreshing(true)
            }
            5 -> {
                (target as FavoriteNewsFragment).binding.swipeRefreshLayout.setRefreshing(true)
            }
            6 -> {
                (target as ImageCategoriesFragment).swipeRefreshLayout.setRefreshing(true)
            }
            7 -> {
                (target as MusicFragment).swipeRefreshLayout.setRefreshing(true)
            }
            8 -> {
                (target as NewsDetailFragment).binding.swipeRefreshLayout.setRefreshing(true)
            }
            9 -> {
                (target as NewsTabFragment).swipeRefreshLayout.setRefreshing(true)
            }
            10 -> {
                (target as NewsFragment).binding.refreshLayout.setRefreshing(true)
            }
            11 -> {
                (target as RingtonesFragment).swipeRefreshLayout.setRefreshing(true)
            }
            12 -> {
                (target as VideosFragment).swipeRefreshLayout.setRefreshing(true)
            }
            13 -> {
                val owner = target as androidx.lifecycle.M_2
                val registry = owner.registry
                // Pause is sent only when no resumed count remains, and `pauseSent` records that
                // it was sent.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // Within one run, ON_PAUSE is always dispatched before ON_STOP. The stop step also
                // needs pauseSent, which the first step sets.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    // `stopSent` is set only after the stop event has been dispatched.
                    owner.stopSent = true
                }
            }
            14 -> {
                (target as WorkInitializer).ensureContextsScheduled()
            }
            16 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
            17 -> {
                (target as ListenerRegistration).remove()
            }
            18 -> {
                TransactionRunner.b(target as TransactionRunner)
            }
            19 -> {
                FirebaseInstallations.d(target as FirebaseInstallations)
            }
            20 -> {
                // The stored action runs at most once and is then cleared. If it throws, it is not
                // cleared, and a later run would try it again.
                val job = target as ReportFullyDrawnExecutor
                val runnable = job.action
                if (runnable != null) {
                    runnable.run()
                    job.action = null
                }
            }
            21 -> {
                HostActivity.fallbackOnBackPressed(target as HostActivity)
            }
            22 -> {
                val holder = target as SubscriptionHolder
                val subscription = holder.subscription
                if (subscription != null) {
                    val state = subscription.state as SubscriptionState
                    // The subscription is cancelled only if it is neither closed nor already
                    // cancelled. The listener is dropped in every case, even when there is no
                    // subscription.
                    if (!state.closed && !state.cancelled) {
                        subscription.cancel()
                    }
                }
                holder.listener = null
            }
            23 -> {
                (target as PendingTask).execute()
            }
            24 -> {
                val worker = (target as ServiceClient).worker
                // The task is submitted to the worker's executor, so it runs there later and not
                // inside this `run()`.
                worker.executor.submit(
                    SwitchTask(
                        worker,
                        15,
                    ),
                )
            }
            25 -> {
                (target as Job?)?.cancel(null)
            }
            26 -> {
                val view = target as ComposeHostView
                // The pending flag is cleared before the action is checked, so it stays false even
                // when the branch throws below.
                view.hoverExitPending = false
                val event = view.hoverExitEvent!!
                // A missing event already fails the !! above
                // with a NullPointerException.
                if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT) {
                    view.dispatchHoverExit(event)
                } else {
                    // Any action other than hover-exit means the stored event is stale, and the
                    // run fails instead of dispatching it.
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            27 -> {
                val tracker = target as SemanticsTracker

                // Each trace section is closed in a `finally`, so begin and end stay paired even
                // when a step throws.
                Trace.beginSection("measureAndLayout")
                try {
                    tracker.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }

                Trace.beginSection("checkForSemanticsChanges")
                try {
                    tracker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }

                // `checkPending` is cleared only after both steps finish; an exception in either
                // one leaves it set.
                tracker.checkPending = false
            }
            else -> {
                // This branch handles kind 15, which has no case of its own, and every kind not
                // listed above, including negative values.
                val loader = target as FontLoader

                // With no callback registered, the loader returns early and nothing is fetched;
                // the check is made under the lock.
                synchronized(loader.lock) {
                    if (loader.loaderCallback == null) {
                        return
                    }
                }

                try {
                    // The fetch runs outside the lock, so the callback can change before the
                    // result is delivered.
                    val result = loader.fetchFont()
                    val statusCode = result.resultCode

                    if (statusCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized(loader.lock) {
                        }
                    }
                    // Any code other than OK throws, and the catch at the end turns it into an
                    // `onFailed` call.
                    if (statusCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                        throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
                    }

                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val fonts = arrayOf(result)
                        Trace.beginSection(EmojiUtils.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            // The single `FontInfo` in the array is used, at index 0.
                            TypefaceHelper.impl.createFromFontInfo(context, fonts, 0)
                        } catch (th: Throwable) {
                            Trace.endSection()
                            throw th
                        }
                        Trace.endSection()

                        val buffer = FileUtils.mapFile(loader.context, result.uri)
                        // A null buffer or typeface throws. The typeface section has already been
                        // closed at 588, so only the outer section is ended by the catch.
                        if ((buffer == null) || (typeface == null)) {
                            throw RuntimeException("Unable to open file.")
                        }

                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        val metadata = try {
                            // The metadata read from the mapped font file is paired with the
                            // typeface built from the same result.
                            EmojiMetadata(typeface, EmojiUtils.readMetadata(buffer))
                        } catch (th: Throwable) {
                            Trace.endSection()
                            throw th
                        }
                        Trace.endSection()
                        metadata
                    } catch (th: Throwable) {
                        Trace.endSection()
                        throw th
                    }
                    Trace.endSection()

                    synchronized(loader.lock) {
                        // The callback is read again under the lock instead of reusing the earlier
                        // check. If it has become null since then, nothing is called, but
                        // `cleanUp()` still runs.
                        val listener = loader.loaderCallback
                        if (listener != null) {
                            listener.onLoaded(repo)
                        }
                    }
                    // `cleanUp()` runs after delivery, and the `return` keeps the catch below from
                    // running on success.
                    loader.cleanUp()
                    return
                } catch (th: Throwable) {
                    // Any throwable from the fetch through delivery is reported to the current
                    // callback, if there is one, and `cleanUp()` runs on this path too.
                    synchronized(loader.lock) {
                        val listener = loader.loaderCallback
                        if (listener != null) {
                            listener.onFailed(th)
                        }
                    }
                    loader.cleanUp()
                }
            }
        }
    }
}
