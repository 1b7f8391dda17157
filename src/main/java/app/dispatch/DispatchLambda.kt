package app.dispatch

import android.content.res.Configuration
import android.view.View
import channels.SignalChannel
import collection.ElementSet
import collection.EntryMap
import collection.LruMap
import collection.ReadSet
import com.google.common.util.concurrent.ListenableFuture
import context.DrawTarget
import dragdrop.DropTargetNode
import drawing.CanvasScope
import effects.ActionWrapper
import focus.Focusable
import font.FontRequest
import font.FontResolver
import font.FontResult
import handlers.InputHandler
import holder.Envelope
import input.InputEvent2
import io.DataChannel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import layer.DrawingContext
import layout.AlignmentKey
import layout.PlacedItem
import layout.Placer
import node.AlignmentOwner
import node.AlignmentTracker
import node.TraversalAction
import node.TreeWalker
import painting.DrawDelegate
import platform.ContentSource
import platform.ModifierCallback
import platform.SnapshotSync
import properties.ObjectWriter
import properties.PropertyDelegates
import properties.PropertyName
import snapshot.IdSet
import snapshot.ReadOnlyView
import snapshot.SnapshotFrame
import snapshot.Snapshots
import snapshot.StateObserver
import stream.ErrorEvent
import stream.FlowHolder
import sync.LockObject
import text.Wrappers
import java.util.ArrayList
import java.util.WeakHashMap

// kind selects which behaviour runs over the captured value
public class DispatchLambda(@JvmField val captured : Any?, @JvmField val kind : Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * A bare function becomes kind 3, so invoking it applies the function and records the
     * resulting frame id.
     */
    constructor(block : Function1<*, *>) : this(block, 3)
    /**
     * Only the handled holder is captured as kind 5; the event and target are not kept.
     */
    constructor(event : Envelope, target : DropTargetNode, handled : kotlin.jvm.internal.r) : this(handled, 5)

    override fun invoke(p0 : Any?) : Any? =
        when(kind) {
            0 -> {
                val cause = p0 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", cause)
                val scheduler = captured as CompositionScheduler
                synchronized(scheduler.stateLock) {
                    val job = scheduler.runnerJob
                    // With a running job, the state becomes ShuttingDown and the job is cancelled.
                    // With no job, the cause is stored and the state goes straight to ShutDown.
                    if (job != null) {
                        scheduler.state.value = SchedulerState.ShuttingDown
                        CompositionScheduler.runningSchedulers
                        job.cancel(cancellation)
                        scheduler.currentRunner = null
                        // The completion handler receives the scheduler and the original cause,
                        // not the wrapping cancellation.
                        job.invokeOnCompletion(PairLambda(2, scheduler, cause))
                    } else {
                        scheduler.closeCause = cancellation
                        scheduler.state.value = SchedulerState.ShutDown
                    }
                }
                Unit
            }
            1 -> {
                (captured as ReadTracker).recordRead(p0)
                Unit
            }
            2 -> allocateRequest(p0)
            3 -> applyAndRecord(p0)
            4 -> addObserver(p0)
            5 -> handle(p0)
            6 -> endDrag(p0)
            7 -> {
                p0 as CanvasScope
                val layer = captured as DrawingContext
                val clip = layer.clipShape
                // Clipping needs all three conditions to hold; otherwise the content is drawn
                // unclipped.
                if (layer.clipEnabled && layer.hasClipShape && clip != null) {
                    val target = p0.drawContext()
                    val previousSize = target.size()
                    // Saving before the clip lets the finally block undo the clip and restore the
                    // size, even if drawContent throws.
                    target.surface().save()
                    try {
                        ((target.holder as Envelope).content as DrawTarget).surface().clip(clip)
                        layer.drawContent(p0)
                    } finally {
                        target.surface().restore()
                        target.setSize(previousSize)
                    }
                } else {
                    layer.drawContent(p0)
                }
                Unit
            }
            8 -> {
                p0 as CanvasScope
                val block = captured as DrawDelegate
                block.onDraw(p0)
                Unit
            }
            9 -> {
                p0 as Throwable?
                (captured as ListenableFuture<*>).cancel(false)
                Unit
            }
            10 -> {
                val entry = p0 as Map.Entry<*, *>
                val names = captured as Collection<Any?>
                val value = entry.value as View
                val viewMap : WeakHashMap<*, *> = androidx.core.view.U_2.a
                // The result depends only on the entry's view; the key is not used.
                names.contains(androidx.core.view.K_2.f(value))
            }
            11 -> {
                Placer.place(p0 as Placer, captured as PlacedItem, 0, 0)
                Unit
            }
            12 -> {
                val container = p0 as Placer
                val children = captured as ArrayList<*>
                children.forEach { Placer.place(container, it as PlacedItem, 0, 0) }
            }
            13 -> {
                p0 as AlignmentOwner
                val target = captured as AlignmentTracker
                forEachIndentedKey(p0, target)
            }
            14 -> {
                p0 as InputEvent2
                val block = captured as InputHandler
                block.consume(p0)
                // Always reports the event as handled after consuming it.
                true
            }
            15 -> {
                (captured as kotlin.jvm.internal.u_2).a = p0 as Focusable
                true
            }
            16 -> {
                p0 as Configuration
                (captured as ConfigurationState).setValue(Configuration(p0))
                Unit
            }
            17 -> {
                p0 as ComposeEvent
                val obj = captured as ContentSource
                ActionWrapper(obj, 1)
            }
            18 -> {
                val result = Unit
                // compareAndSet lets only a caller that finds pending false offer a signal.
                // Further calls send nothing until pending is false again.
                if(SnapshotSync.pending.compareAndSet(false, true)) (captured as SignalChannel).offer(result)
                result
            }
            19 -> {
                p0 as CanvasScope
                val block = captured as ModifierCallback
                val g = p0.drawContext().surface()
                block.drawBlock?.invoke(g, p0.drawContext().layer as DrawingContext)
                Unit
            }
            20 -> {
                val e = p0 as Throwable?
                val obj = captured as FlowHolder
                // A null throwable means normal completion, so no event is published. Closing is
                // skipped when the connection was never initialized.
                if (e != null) obj.events.publish(ErrorEvent(e))
                if (obj.connection.isInitialized()) (obj.connection.value as DataChannel).close()
                Unit
            }
            21 -> {
                p0 as ObjectWriter
                val `val` = captured as String
                PropertyDelegates.properties
                p0.put(PropertyName.primary, Wrappers.wrap(`val`))
                Unit
            }
            22 -> loadFont(p0)
            // Printing "(this)" for the collection itself keeps a self-containing collection from
            // recursing in toString.
            23 -> if (p0 === captured as ElementSet) "(this)" else p0.toString()
            else -> if (p0 === captured as EntryMap) "(this)" else p0.toString()
        }

    private fun allocateRequest(obj : Any?) : Any {
        obj as IdSet
        val id : Long
        // The id is taken under Snapshots.lock so concurrent allocations get distinct ids. The
        // view gets the current value and the counter moves on by one.
        synchronized(Snapshots.lock) {
            id = Snapshots.nextId++
        }
        val block = captured as Function1<Any?, Any?>
        return ReadOnlyView(id, obj, block)
    }

    private fun applyAndRecord(obj : Any?) : Any {
        obj as IdSet
        val frame = (captured as Function1<Any?, Any?>).invoke(obj) as SnapshotFrame
        synchronized(Snapshots.lock) {
            // The frame id is added under the lock by replacing openIds with the set returned by
            // plusId.
            Snapshots.openIds = Snapshots.openIds.plusId(frame.frameId())
        }
        return frame
    }

    private fun addObserver(obj : Any?) {
        val observer = captured as StateObserver
        synchronized(observer.lock) {
            // This must run only while a map and scope are current; otherwise !! throws
            // NullPointerException.
            val map = observer.currentMap!!
            val scope = map.currentScope!!
            val token = map.currentToken
            var reads = map.currentReads
            // The read set is created on the first read in a scope and registered for it, so later
            // reads in that scope reuse it.
            if (reads == null) {
                reads = ReadSet()
                map.currentReads = reads
                map.scopeReads.set(scope, reads)
            }
            map.recordRead(obj, token, scope, reads)
        }
    }

    private fun loadFont(obj : Any?) : Any? {
        obj as FontRequest
        val resolver = captured as FontResolver
        // The key leaves the first field null, so requests differing only there share one cache
        // entry.
        val cacheKey = FontRequest(null, obj.family, obj.weight, obj.style, obj.extras)
        val fontCache = resolver.cache
        val fetch = PairLambda(13, resolver, cacheKey)

        // cached results are reused only when marked cacheable
        synchronized(fontCache.lock as LockObject) {
            val cached = (fontCache.entries as LruMap).get(cacheKey) as FontResult?
            if (cached != null) {
                // A cached entry that is not cacheable is removed and fetched again.
                if (cached.cacheable) return cached.value
                (fontCache.entries as LruMap).remove(cacheKey)
            }
        }

        // The fetch runs outside the lock, so a slow load does not block other lookups. Any
        // Exception is rethrown as IllegalStateException.
        val result = try {
            fetch.invoke(PairLambda(14, fontCache, cacheKey)) as FontResult
        } catch (e : Exception) {
            throw IllegalStateException("Could not load font", e)
        }

        // store the result unless another entry was added meanwhile
        synchronized(fontCache.lock as LockObject) {
            if ((fontCache.entries as LruMap).get(cacheKey) == null && result.cacheable) {
                (fontCache.entries as LruMap).put(cacheKey, result)
            }
        }

        return result.value
    }

    private fun endDrag(obj : Any?) : TraversalAction {
        val target = obj as DropTargetNode
        // A detached node is skipped together with its subtree.
        if(!target.element.isAttached) return TraversalAction.SkipSubtreeAndContinueTraversal
        val self = target.selfTarget
        if(self != null) {
            // Kind 6 runs on the self target first and reaches its descendants only if that
            // returns ContinueTraversal.
            val childCallback = DispatchLambda(captured as Envelope, 6)
            if(childCallback.invoke(self) == TraversalAction.ContinueTraversal) TreeWalker.traverseDescendants(self,
                childCallback
            )
        }
        // Both targets are cleared whether or not a self target existed.
        target.selfTarget = null
        target.lastTarget = null
        return TraversalAction.ContinueTraversal
    }

    private fun forEachIndentedKey(obj : AlignmentOwner, target : AlignmentTracker) {
        if(obj.isPlaced()) {
            // Dirty lines are recomputed by laying out children before they are read.
            if(obj.alignmentLines().dirty) obj.layoutChildren()
            for(entry in obj.alignmentLines().linesMap.entries) {
                AlignmentTracker.addLine(target,entry.key as AlignmentKey,(entry.value as Number).toInt(),obj.innerCoordinator())
            }
            // This walks outward through wrappedBy up to the owner's inner coordinator, adding
            // each level's lines. The chain must reach the owner, or !! throws.
            var source = obj.innerCoordinator().wrappedBy!!
            while(source != (target.owner as AlignmentOwner).innerCoordinator()) {
                for(key in target.linesFor(source).keys) {
                    AlignmentTracker.addLine(target,key,target.positionOf(source,key),source)
                }
                source = source.wrappedBy!!
            }
        }
    }

    private fun handle(obj : Any?) : TraversalAction {
        obj as DropTargetNode
        if(!obj.isAttached) return TraversalAction.SkipSubtreeAndContinueTraversal
        if(obj.selfTarget != null) Assertions.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        obj.selfTarget = null
        val handled = captured as kotlin.jvm.internal.r
        handled.a = handled.a
        return TraversalAction.ContinueTraversal
    }
}
