/*
 * Gives one class with three untyped slots, delegate, state and payload, to many unrelated jobs:
 * reflective method calls on SSL sockets, constraint-widget measuring and layout, lifecycle event
 * posting, emoji scanning, per-thread values, writing dependency-injection definition lines,
 * walking and editing a TreeNode tree, caching locales, creating and releasing drawing layers,
 * registering gRPC methods, an option table and building work requests. Each job expects the slots
 * to hold particular types, set up by one of the constructors or by writing the fields directly,
 * and its methods cast them back on every call. Some jobs are stateful across calls: down and up
 * keep a node stack, build() renews the id and spec after each request, and getLayerContainer
 * creates its container once and then reuses it. Calling a method whose casts don't match the
 * current slot contents fails with ClassCastException at the cast.
 */
package app.ui.dispatch

import android.content.ClipDescription
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.SparseArray
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View

import androidx.constraintlayout.widget.Measurer
import androidx.lifecycle.DispatchRunnable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import anim.FrameScheduler

import app.dispatch.Callback
import base.LOGGER
import base.NodeApplier

import checks.Requirements

import com.google.common.base.Preconditions
import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.symbol.KSDeclaration

import drawing.DrawState

import emoji.DefaultGlyphChecker
import emoji.EmojiCallback
import emoji.EmojiData
import emoji.EmojiNode
import emoji.GlyphChecker
import androidx.emoji2.text.EmojiSpan
import emoji.MatchStateMachine

import emoji.MetadataTable

import graphics.CanvasHolder
import graphics.DrawStyle
import graphics.LayerContext

import hosting.LayerContainer
import hosting.LayerContainerView

import layer.CompatLayerImpl
import layer.Layer
import layer.LayerImpl
import layer.RenderNodeLayerImpl
import layer.ViewLayerImpl

import layout.TreeNode

import locale.LocaleDelegate
import locale.LocaleGroup
import locale.LocaleItem

import maps.ObjectMap

import measuring.Measurement

import meta.Definition
import meta.DefinitionKeywords
import meta.DependencyParameter
import meta.InjectedParameter
import meta.Parameter
import meta.PropertyParameter

import naming.PackageNames

import platform.HostView

import resolution.DefinitionResolver

import rpc.MethodDefinition
import rpc.MethodInfo
import rpc.OptionKey
import rpc.OptionValue

import support.MetadataRepository
import support.NameFormatter
import support.TrackedVector
import app.net.WorkSpec

import sync.SyncObject

import threading.MainThread
import threading.ThreadMap
import threading.ThreadState

import units.LeftInfo
import units.RightInfo

import app.helpers.GeneratorUtils

import vectors.ItemVector

import widgets.LayoutWidget
import widgets.WidgetContainer

import work.WorkConstraints
import work.WorkData
import work.WorkRequestInfo

import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

import javax.net.ssl.SSLSocket

/**
 * Casts of the three slots are unchecked, so a wrong slot type shows up only where a method first
 * uses the value, not when the slot is assigned.
 */
@Suppress("UNCHECKED_CAST")
class ProcessorSupport : LayerContext, ContentInfoSource, NodeApplier<Any?>, LocaleDelegate {
    /**
     * First slot; depending on the job it holds, for example, a UUID, a Resolver, a
     * LifecycleRegistry, a HostView, the expected return Class for reflection, a service name, a
     * LocaleList or the root TreeNode.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Second slot; for example a method name, a Measurement, a Handler, an OutputStream, a lock
     * object, the ArrayList node stack, a WorkSpec, the option table or a cached LocaleGroup.
     */
    @JvmField
    var state: Any? = null

    /**
     * Third slot; for example parameter types, the current TreeNode, the last DispatchRunnable, a
     * glyph checker, the main thread's value, a DrawState, a method map or a tag set.
     */
    @JvmField
    var payload: Any? = null

    constructor(delegate: Any?, state: Any?, payload: Any?) {
        this.delegate = delegate
        this.state = state
        this.payload = payload
    }

    /**
     * Picks the slot contents from kind: 19 puts the same empty list in delegate and payload, 22
     * puts a SyncObject in payload for getLocaleList to lock on, 23 puts three separate
     * WeakHashMaps in the slots, and any other value sets up the per-thread store read by
     * getThreadValue and written by setThreadValue.
     */
    constructor(kind: Int, marker: Boolean) {
        when (kind) {
            19 -> {
                payload = Collections.EMPTY_LIST
                delegate = payload
            }
            22 -> payload = SyncObject()
            23 -> {
                delegate = WeakHashMap<Any?, Any?>()
                state = WeakHashMap<Any?, Any?>()
                payload = WeakHashMap<Any?, Any?>()
            }
            else -> {
                // The per-thread map starts as ThreadState.EMPTY and is only ever swapped whole
                // through this AtomicReference.
                delegate = AtomicReference<Any?>(ThreadState.EMPTY)
                // A plain object that setThreadValue synchronizes on.
                state = Any()
            }
        }
    }

    /**
     * Sets up a work request builder: delegate gets a random id, state a WorkSpec carrying the
     * same id as a string plus the class name, and payload a mutable tag set that starts with the
     * class name; build() reads all three.
     */
    constructor(valueClass: Class<*>) {
        val id: UUID = UUID.randomUUID()
        delegate = id
        val uuid: String = (delegate as UUID).toString()
        val name: String = valueClass.name
        state = WorkSpec(uuid, workerClassName = name)
        payload = mutableSetOf(valueClass.name)
    }

    constructor(delegate: FrameScheduler) {
        this.delegate = delegate
        // Choreographer.getInstance() returns the choreographer of the calling thread, so this
        // constructor must run on a thread that has a Looper.
        state = Choreographer.getInstance()
        payload = androidx.dynamicanimation.animation.a_2(this, 0)
    }

    /**
     * Makes three parallel arrays of length maxSize in the three slots; setTables writes only
     * index 0, so maxSize must be at least 1.
     */
    constructor(maxSize: Int) {
        delegate = arrayOfNulls<Array<String?>>(maxSize)
        state = arrayOfNulls<IntArray>(maxSize)
        payload = arrayOfNulls<IntArray>(maxSize)
    }

    /**
     * Leaves all three slots null; callers then fill the fields directly before using a job's
     * methods.
     */
    constructor()

    // CompatWrapper.setComputedBounds reads the draw parameters as an origin (the canvas) and a packed size.
    fun getOrigin(): RightInfo = (payload as DrawState).config.right!!

    // DispatchingFunction's kind 0 calls the companion's toClassLiteral through an instance.
    @JvmName("toClassLiteralOf")
    fun toClassLiteral(classDeclaration: KSDeclaration): String = Companion.toClassLiteral(classDeclaration)

    /**
     * Looks up the method described by state, payload and delegate on the socket's runtime class
     * and calls it. A missing method or an IllegalAccessException becomes an AssertionError, while
     * an InvocationTargetException reaches the caller unchanged.
     */
    fun invokeOrThrow(socket: SSLSocket, vararg args: Any?): Any? {
        val method: Method? = findMatchingMethod(socket.javaClass)
        if (method == null) {
            // state is the method name here, so the message names the method that was looked up.
            throw AssertionError("Method " + (state as String?) + " not supported for object " + socket)
        }
        try {
            return method.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: " + method)
            error.initCause(e)
            throw error
        }
    }

    /**
     * Optional-call variant: it returns quietly when no matching method exists and ignores
     * IllegalAccessException, and the method's return value is dropped. A RuntimeException thrown
     * by the method is rethrown as it is, and any other throwable is wrapped in an AssertionError.
     */
    fun invokeIfSupported(socket: SSLSocket, vararg args: Any?) {
        try {
            val method: Method? = findMatchingMethod(socket.javaClass)
            if (method == null) {
                return
            }
            try {
                method.invoke(socket, *args)
            } catch (e: IllegalAccessException) {
                // an inaccessible optional method is ignored
            }
            return
        } catch (e: InvocationTargetException) {
            val targetException: Throwable? = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Same lookup and call as invokeOrThrow, but it unwraps InvocationTargetException: a
     * RuntimeException from the target is rethrown directly and anything else is wrapped in an
     * AssertionError, so callers see no checked exception.
     */
    fun invokeUnchecked(socket: SSLSocket, vararg args: Any?): Any? {
        try {
            return invokeOrThrow(socket, *args)
        } catch (e: InvocationTargetException) {
            val targetException: Throwable? = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Fills the shared Measurement in state from the widget's current behaviours and size, lets
     * the Measurer write the measured values into it, then copies width, height and baseline back
     * onto the widget. Returns whether the measurer asked for another solver pass.
     */
    fun measure(measureStrategy: Int, widget: LayoutWidget, measurer: Measurer): Boolean {
        val measurement = state as Measurement
        val behaviors: IntArray = widget.dimensionBehaviors
        val matchDefaults: IntArray = widget.matchConstraintDefaults
        measurement.horizontalBehavior = behaviors[0]
        measurement.verticalBehavior = behaviors[1]
        measurement.horizontalDimension = widget.getWidth()
        measurement.verticalDimension = widget.getHeight()
        measurement.measuredNeedsSolverPass = false
        measurement.measureStrategy = measureStrategy
        // On an axis with behaviour 3, a positive dimension ratio and match default 4, the
        // Measurement gets behaviour 1 instead. For example horizontal 3, ratio 1.5 and
        // matchDefaults[0] 4 give horizontalBehavior 1; the widget's own arrays are left
        // unchanged.
        val horizontalMatch = measurement.horizontalBehavior == 3
        val verticalMatch = measurement.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measurement.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measurement.verticalBehavior = 1
        }
        // The measurer reads and writes the same Measurement object, so the measured fields read
        // below come from this call.
        measurer.measure(widget, measurement)
        widget.setWidth(measurement.measuredWidth)
        widget.setHeight(measurement.measuredHeight)
        widget.hasBaseline = measurement.measuredHasBaseline
        widget.setBaselineDistance(measurement.measuredBaseline)
        // The strategy is put back to 0 after measuring, so the caller's value stays in the shared
        // Measurement only for the length of this call.
        measurement.measureStrategy = 0
        return measurement.measuredNeedsSolverPass
    }

    /**
     * Creates the container on the first call, adds it as the last child of ownerView, and caches
     * it in payload. Later calls return the cached container even when a different ownerView is
     * passed.
     */
    fun getLayerContainer(ownerView: HostView): LayerContainer {
        val container = payload as LayerContainerView?
        if (container == null) {
            val context: Context = ownerView.context
            val created = LayerContainerView(context)
            // Child and padding clipping are turned off on the container.
            created.setClipChildren(false)
            created.setClipToPadding(false)
            created.setTag(2131296538, true)
            ownerView.addView(created, -1)
            payload = created
            return created
        }
        return container
    }

    /**
     * Calls finishChanges on the owner of the TreeNode in delegate; it does nothing while the node
     * has no owner.
     */
    fun endChanges() {
        val owner = (delegate as TreeNode).owner
        if (owner != null) {
            (owner as HostView).finishChanges()
        }
    }

    /**
     * Runs the previously posted runnable inline before creating the next one, so the earlier
     * event is handled before the new event is queued. The new runnable goes to the front of the
     * Handler's queue.
     */
    fun dispatch(event: Lifecycle.Event) {
        val last = payload as DispatchRunnable?
        if (last != null) {
            last.run()
        }
        val runnable = DispatchRunnable(delegate as LifecycleRegistry, event)
        // payload keeps only the newest runnable, which becomes the one run inline on the next
        // call.
        payload = runnable
        (state as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Walks charSequence from start to end through the emoji tree rooted at state's root, using a
     * MatchStateMachine. Each completed match [tokenStart, index) is passed to
     * callback.handleEmoji until maxEmojiCount emojis have been reported or the callback returns
     * false, and then callback.getResult() is returned. start must be a valid index, because its
     * code point is read before the loop checks end.
     */
    fun process(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: EmojiCallback
    ): Any? {
        val machine = MatchStateMachine((state as MetadataRepository).root as EmojiNode)
        var index = start
        var codePoint = Character.codePointAt(charSequence, index)
        var emojiCount = 0
        var keepGoing = true
        // Each pass of the outer loop starts a new token at index. It repeats only through
        // continue@outer; when the inner loop ends, the pass falls through to the return.
        outer@ while (true) {
            val tokenStart = index
            while (index < end && emojiCount < maxEmojiCount && keepGoing) {
                val children: SparseArray<*>? = machine.currentNode.children
                val next: EmojiNode?
                if (children == null) {
                    next = null
                } else {
                    next = children.get(codePoint) as EmojiNode?
                }
                // action 1 means no match here: restart one code point after tokenStart. action 2
                // means consume this code point and keep matching. action 3 means report
                // flushNode's match ending at index and restart there without consuming the
                // current code point.
                val action: Int
                // State 2 means a match is in progress; any other state means the machine is
                // waiting for a first code point.
                if (machine.state != 2) {
                    if (next == null) {
                        machine.reset()
                        action = 1
                    } else {
                        machine.state = 2
                        machine.currentNode = next
                        machine.currentDepth = 1
                        action = 2
                    }
                } else if (next != null) {
                    machine.currentNode = next
                    machine.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    // text variation selector
                    machine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    // anything but the emoji variation selector ends the match
                    val current = machine.currentNode
                    // The match ends here only if the node reached carries emoji data. At depth 1
                    // it also needs machine.hasEmojiPresentation(), otherwise the single code
                    // point is treated as plain text.
                    if (current.data != null) {
                        if (machine.currentDepth == 1) {
                            if (!machine.hasEmojiPresentation()) {
                                machine.reset()
                                action = 1
                            } else {
                                machine.flushNode = machine.currentNode
                                machine.reset()
                                action = 3
                            }
                        } else {
                            machine.flushNode = current
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.reset()
                        action = 1
                    }
                } else {
                    // The emoji variation selector is consumed without moving in the tree, so
                    // currentNode and currentDepth stay as they were.
                    action = 2
                }
                machine.lastCodepoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // When processAll is false, a match the font can already draw is not
                        // reported or counted; scanning simply restarts after it at index.
                        if (!processAll && hasGlyphs(charSequence, tokenStart, index, machine.flushNode.data)) {
                            continue@outer
                        }
                        // The callback's return value decides whether scanning goes on, and
                        // emojiCount counts only matches that were reported.
                        keepGoing = callback.handleEmoji(charSequence, tokenStart, index, machine.flushNode.data)
                        emojiCount++
                        continue@outer
                    }
                    // Advances by one or two chars depending on whether the code point is a
                    // surrogate pair, and reads the next code point only while still before end.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(charSequence, index)
                    }
                    continue
                }
                // Restarts one code point after tokenStart, not at index, so the tail of a failed
                // longer attempt is scanned again. For example, a match that started at 0 and
                // failed at 2 resumes at 1.
                index = Character.charCount(Character.codePointAt(charSequence, tokenStart)) + tokenStart
                if (index < end) {
                    codePoint = Character.codePointAt(charSequence, index)
                }
                continue@outer
            }
            // After the loop stops, a match still open at the stop point is reported under the
            // same data, depth and glyph rules, and only if the count limit and the callback still
            // allow it. This report does not increase emojiCount.
            if (machine.state == 2 && machine.currentNode.data != null &&
                (machine.currentDepth > 1 || machine.hasEmojiPresentation()) && emojiCount < maxEmojiCount && keepGoing &&
                (processAll || !hasGlyphs(charSequence, tokenStart, index, machine.currentNode.data))
            ) {
                callback.handleEmoji(charSequence, tokenStart, index, machine.currentNode.data)
            }
            return callback.getResult()
        }
    }

    /**
     * The main thread writes payload directly without locking. Other threads take the lock in
     * state and either overwrite their slot in place or publish the map returned by map.with, so
     * getThreadValue can read without the lock.
     */
    fun setThreadValue(threadValue: Any?) {
        val threadId: Long = ThreadState.currentThreadId()
        if (threadId == MainThread.ID) {
            payload = threadValue
            return
        }
        synchronized(state!!) {
            val map = (delegate as AtomicReference<*>).get() as ThreadMap
            val index: Int = map.find(threadId)
            if (index >= 0) {
                map.values[index] = threadValue
                return
            }
            (delegate as AtomicReference<Any?>).set(map.with(threadId, threadValue))
        }
    }

    /**
     * An empty list fails with IllegalArgumentException. Otherwise an unmodifiable copy is stored,
     * so later changes to the caller's list do not show through.
     */
    fun setAddresses(addresses: List<*>) {
        Preconditions.checkArgument(!addresses.isEmpty(), "addrs is empty")
        payload = Collections.unmodifiableList(ArrayList(addresses))
    }

    fun setStyleRef(style: DrawStyle?) {
        (payload as DrawState).config.style = style
    }

    fun setLeftInfo(info: LeftInfo?) {
        (payload as DrawState).config.left = info
    }

    /**
     * Writes only row 0 of the three parallel arrays made by the maxSize constructor.
     */
    fun setTables(headers: Array<String?>?, nameLengths: IntArray?, headerLengths: IntArray?) {
        (delegate as Array<Array<String?>?>)[0] = headers
        (state as Array<IntArray?>)[0] = nameLengths
        (payload as Array<IntArray?>)[0] = headerLengths
    }

    fun setRightInfo(rightInfo: RightInfo?) {
        (payload as DrawState).config.right = rightInfo
    }

    /**
     * The packed size is kept in config.duration, which getPackedSize reads back.
     */
    fun setPackedSize(size: Long) {
        (payload as DrawState).config.duration = size
    }

    /**
     * The root's minimum sizes are cleared while the new width and height are set, then restored,
     * with negative values restored as 0; for example a minWidth of -1 comes back as 0. The layout
     * pass then runs on the WidgetContainer in payload with the given optimization level.
     */
    fun resizeAndLayout(root: WidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth: Int = root.minWidth
        val minHeight: Int = root.minHeight
        root.minWidth = 0
        root.minHeight = 0
        root.setWidth(width)
        root.setHeight(height)
        if (minWidth < 0) {
            root.minWidth = 0
        } else {
            root.minWidth = minWidth
        }
        if (minHeight < 0) {
            root.minHeight = 0
        } else {
            root.minHeight = minHeight
        }
        val container = payload as WidgetContainer
        container.optimizationLevel = optimizationLevel
        container.layout()
    }

    /**
     * Takes the key's list out of the ObjectMap in delegate and removes the payload callback from
     * it. The list is put back only if it still has entries, so removing the last callback leaves
     * the key absent.
     */
    fun removeListener() {
        val providers = delegate as ObjectMap
        val key = state as String?
        val list = providers.remove(key) as MutableList<Any?>?
        if (list != null) {
            list.remove(payload as Callback)
        }
        if (list != null && !list.isEmpty()) {
            providers.set(key, list)
        }
    }

    /**
     * Rebuilds the list in delegate from scratch with each child that has behaviour 3 on either
     * axis, then marks the root's dependency graph for rebuilding.
     */
    fun updateHierarchy(root: WidgetContainer) {
        val variableWidgets = delegate as ArrayList<Any?>
        variableWidgets.clear()
        val size: Int = root.children.size
        for (i in 0 until size) {
            val child = root.children.get(i) as LayoutWidget
            val behaviors: IntArray = child.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                variableWidgets.add(child)
            }
        }
        root.dependencyGraph.needsRebuild = true
    }

    /**
     * Writes the code line for def through writeLine, or an annotation line and a Module extension
     * function when isExternal is set. Nothing is written when def was already generated or is an
     * expect declaration; both cases are only logged.
     */
    fun generateDefinition(def: Definition, isExternal: Boolean, prefix: String) {
        val packageName: String = def.packageName
        val parameters: List<Parameter> = def.parameters
        val keyword = def.keyword
        val label: String = def.label
        // The resolver lookup runs once per definition; its result is cached as a Boolean in
        // def.alreadyGenerated and reused by later calls.
        if (def.alreadyGenerated == null) {
            def.alreadyGenerated = DefinitionResolver.findGenerated(delegate as Resolver, def) != null
        }
        if (def.alreadyGenerated == true) {
            LOGGER.logging("skip " + label + " -> " + GeneratorUtils.describe(def) + " - already generated")
            return
        }
        if (!def.isExpect) {
            LOGGER.logging("write definition " + label + " ...")
            val isEmpty = parameters.isEmpty()
            // With no usable injected parameters the lambda header stays "_ -> ".
            var injectedParams = "_ -> "
            // Only injected parameters that have a name and no default go into the header, joined
            // as "(a,b) -> ".
            if (!isEmpty && parameters.any { it is InjectedParameter }) {
                val injected = ArrayList<Parameter>()
                for (parameter in parameters) {
                    if (parameter is InjectedParameter) {
                        if (parameter.name != null && !parameter.hasDefault) {
                            injected.add(parameter)
                        }
                    }
                }
                if (!injected.isEmpty()) {
                    injectedParams = injected.joinToString(",", "(", ") -> ", transform = ItemFormatter(1))
                }
            }
            // Dependency parameters with defaults get a warning; the argument filter below also
            // leaves them out.
            val defaultValueParameters = ArrayList<Parameter>()
            for (parameter in parameters) {
                if (parameter.hasDefault && parameter is DependencyParameter) {
                    defaultValueParameters.add(parameter)
                }
            }
            for (parameter in defaultValueParameters) {
                if (parameter.hasDefault) {
                    LOGGER.warn(
                        "Definition " + packageName + "." + label + " is using parameter '" + parameter.name +
                            "' with default value. Injection is skipped for this parameter."
                    )
                }
            }
            // The argument list keeps every parameter except those with a default value, although
            // property parameters are kept even when they have one.
            val arguments = ArrayList<Parameter>()
            for (parameter in parameters) {
                if (parameter.hasDefault && parameter !is PropertyParameter) {
                    continue
                }
                arguments.add(parameter)
            }
            val argumentList: String = arguments.joinToString(",", "(", ")", transform = ItemFormatter(0))
            val boundTypes = ArrayList<KSDeclaration>()
            // Bindings whose simple name appears in the payload list are dropped. One remaining
            // binding gives "bind(<class literal>)" via toClassLiteral, and several are joined
            // inside "binds(arrayOf(...))".
            for (binding in def.bindings) {
                val declaration = binding as KSDeclaration
                val simpleName: String = declaration.simpleName.asString()
                if (!(payload as List<*>).contains(simpleName)) {
                    boundTypes.add(declaration)
                }
            }
            val noBindings = boundTypes.isEmpty()
            var createdAt = ""
            val bindClause: String
            if (noBindings) {
                bindClause = ""
            } else if (boundTypes.size == 1) {
                bindClause = "bind(" + toClassLiteral(boundTypes.single()) + ')'
            } else {
                bindClause = boundTypes.joinToString(",", "binds(arrayOf(", "))", transform = BindingFormatter(this, 0))
            }
            val qualifierName: String? = def.qualifier
            val qualifier: String
            // A qualifier of null, a blank string, "null" or the quoted "\"null\"" counts as
            // absent; any other value becomes a StringQualifier argument.
            if (qualifierName == "\"null\"" || qualifierName == "null" || qualifierName == null || qualifierName.isBlank()) {
                qualifier = ""
            } else {
                qualifier = "qualifier=org.koin.core.qualifier.StringQualifier(\"" + qualifierName + "\")"
            }
            // createdAtStart is emitted only for SINGLE definitions with createdAtStart true, and
            // it gets a leading comma when a qualifier comes before it.
            if (keyword == DefinitionKeywords.SINGLE && def.createdAtStart == true) {
                if (qualifier == "") {
                    createdAt = "createdAtStart=true"
                } else {
                    createdAt = ",createdAtStart=true"
                }
            }
            val scope = def.scope
            // In the non-external line the scope only changes the indent, to two tabs instead of
            // one.
            val tab: String = if (scope != null) "\t\t" else "\t"
            if (isExternal) {
                val scopeType: String?
                if (scope != null) {
                    scopeType = scope.typeName()
                } else {
                    scopeType = null
                }
                val builder = StringBuilder()
                builder.append(keyword.text)
                builder.append('(')
                builder.append(qualifier)
                builder.append(createdAt)
                // Builds "keyword(qualifier createdAt) { header prefix(args) } bindClause".
                builder.append(") { ").append(injectedParams).append(prefix).append(argumentList)
                val body: String = builder.append(" } ").append(bindClause).toString()
                // In the external form a scope wraps the body as scope<Type>{ ... }.
                val definition: String = if (scopeType != null) "scope<" + scopeType + ">{ " + body + " }" else body
                writeLine("@ExternalDefinition(\"" + packageName + "\")")
                // The function name joins "define", the camel-cased package name and the label.
                writeLine(
                    "public fun Module.define" + NameFormatter.toCamelCase(packageName) + label + "() : Unit { " + definition + " }"
                )
                return
            }
            val builder = StringBuilder(tab)
            builder.append(keyword.text)
            builder.append('(')
            builder.append(qualifier)
            builder.append(createdAt)
            builder.append(") { ").append(injectedParams).append(prefix).append(argumentList)
            writeLine(builder.append(" } ").append(bindClause).toString())
            return
        }
        LOGGER.logging("skip " + label + " - isExpect")
    }

    /**
     * Appends a newline and writes the text to the OutputStream in state.
     */
    fun writeLine(line: String) {
        val text: String = line + "\n"
        GeneratorUtils.write(state as OutputStream, text)
    }

    /**
     * Moves count children of the current node in payload one at a time, calling onChanged after
     * each removal and each insertion, then invalidates the child order and measurements and
     * requests a remeasure. Nothing happens when from equals to. Moving backward, from 5 to 1 with
     * count 2 moves index 5 to 1, then 6 to 2. Moving forward, from 1 to 4 with count 2 removes
     * index 1 and inserts at 4 on each pass.
     */
    override fun move(from: Int, to: Int, count: Int) {
        val root = payload as TreeNode
        val children: TrackedVector = root.children
        if (from != to) {
            for (i in 0 until count) {
                val fromIndex = if (from > to) from + i else from
                val toIndex = if (from > to) to + i else to + count - 2
                val vector = children.vector as ItemVector
                val onChanged = children.onChanged as Callback
                val removed: Any? = vector.removeAt(fromIndex)
                onChanged.invoke()
                val node = removed as TreeNode
                (children.vector as ItemVector).add(toIndex, node)
                onChanged.invoke()
            }
            root.invalidateChildOrder()
            root.invalidateMeasurements()
            root.requestRemeasure()
        }
    }

    /**
     * A negative count is rejected through Requirements.fail. Children are removed from the last
     * index down to index so earlier positions stay valid, and onChildRemoved runs before each
     * removal. For example index 2 with count 3 removes 4, 3, 2, while count 0 removes nothing.
     */
    override fun remove(index: Int, count: Int) {
        val root = payload as TreeNode
        val children: TrackedVector = root.children
        if (count < 0) {
            Requirements.fail("count (" + count + ") must be greater than 0")
        }
        var i = count + index - 1
        if (index <= i) {
            while (true) {
                root.onChildRemoved((children.vector as ItemVector).content[i] as TreeNode)
                val removed: Any? = (children.vector as ItemVector).removeAt(i)
                (children.onChanged as Callback).invoke()
                removed as TreeNode
                if (i == index) {
                    return
                }
                i--
            }
        }
    }

    /**
     * Only checks the type, so a non-TreeNode throws ClassCastException; the actual insertion
     * happens in insertBottomUp.
     */
    override fun insertTopDown(index: Int, instance: Any?) {
        instance as TreeNode
    }

    /**
     * Under the SyncObject lock, the LocaleGroup is rebuilt when none is cached or when the
     * default LocaleList is a different instance from the one cached in delegate. The check is by
     * identity, so an equal but new LocaleList instance also causes a rebuild.
     */
    override fun getLocaleList(): LocaleGroup {
        val locales: LocaleList = LocaleList.getDefault()
        synchronized(payload as SyncObject) {
            val current = state as LocaleGroup?
            if (current == null || locales !== delegate as LocaleList?) {
                val size: Int = locales.size()
                val items = ArrayList<LocaleItem>(size)
                for (i in 0 until size) {
                    items.add(LocaleItem(locales.get(i)))
                }
                val localeList = LocaleGroup(items)
                delegate = locales
                state = localeList
                return localeList
            }
            return current
        }
    }

    override fun getInputInfo(): Any? {
        return null
    }

    /**
     * Locale.forLanguageTag does not throw on an ill-formed tag. A tag such as "en_US" gives a
     * Locale whose tag is "und", which is logged and still returned.
     */
    override fun parseLocaleTag(text: String): Locale {
        val locale: Locale = Locale.forLanguageTag(text)
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + text + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    /**
     * Creation runs under the lock in state. From Q upward a RenderNodeLayerImpl is used. Below Q
     * a CompatLayerImpl is tried, and if it throws anything the companion flag is cleared so every
     * later call in the process goes straight to a ViewLayerImpl hosted in the layer container.
     */
    override fun createLayer(): Layer {
        synchronized(state!!) {
            val ownerView: View = delegate as HostView
            val sdk: Int = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.Q) {
                ownerView.uniqueDrawingId
            }
            val impl: LayerImpl
            if (sdk >= Build.VERSION_CODES.Q) {
                impl = RenderNodeLayerImpl()
            } else if (isLayerImplSupported) {
                impl = try {
                    CompatLayerImpl(delegate as HostView, CanvasHolder(), DrawState())
                } catch (e: Throwable) {
                    isLayerImplSupported = false
                    ViewLayerImpl(getLayerContainer(delegate as HostView))
                }
            } else {
                impl = ViewLayerImpl(getLayerContainer(delegate as HostView))
            }
            return Layer(impl)
        }
    }

    override fun getDescription(): ClipDescription? {
        return state as ClipDescription?
    }

    /**
     * Inserts into the current node in payload, which down and up move through the tree.
     */
    override fun insertBottomUp(index: Int, instance: Any?) {
        val node = instance as TreeNode
        (payload as TreeNode).insertAt(index, node)
    }

    /**
     * Pushes the current node onto the stack in state and makes node current; each call must be
     * matched by one up.
     */
    override fun down(node: Any?) {
        (state as ArrayList<Any?>).add(payload)
        payload = node
    }

    override fun getContentUri(): Uri? {
        return delegate as Uri?
    }

    override fun requestPermission() {}

    override fun getLinkUri(): Uri? {
        return payload as Uri?
    }

    /**
     * Restores the node that was current before the matching down. With an empty stack removeAt
     * throws.
     */
    override fun up() {
        val stack = state as ArrayList<Any?>
        payload = stack.removeAt(stack.size - 1)
    }

    /**
     * The released flag is checked and set under the same lock that createLayer uses, so discard
     * runs at most once for each layer released through this method.
     */
    override fun releaseLayer(layer: Layer) {
        synchronized(state!!) {
            if (!layer.released) {
                layer.released = true
                layer.discard()
            }
        }
    }

    /**
     * Null arguments fail through Guava's checkNotNull. The method's service name must equal the
     * one in delegate, otherwise IllegalArgumentException is thrown with both names. A full method
     * name that is already in the payload map gives IllegalStateException.
     */
    fun registerMethod(method: MethodInfo?, handler: io.grpc.ServerCallHandler?) {
        val checkedMethod: MethodInfo = Preconditions.checkNotNull(method, "method must not be null")
        Preconditions.checkNotNull(handler, "handler must not be null")
        val definition = MethodDefinition(checkedMethod)
        val serviceName = delegate as String
        val matches: Boolean = serviceName == checkedMethod.serviceName
        val fullMethodName: String? = checkedMethod.fullMethodName
        Preconditions.checkArgument(
            matches,
            "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
            serviceName,
            fullMethodName
        )
        val methods = payload as HashMap<String?, Any?>
        Preconditions.checkState(!methods.containsKey(fullMethodName), "Method by same name already registered: %s", fullMethodName)
        methods.put(fullMethodName, definition)
    }

    /**
     * Searches column 0 of the table in state for an equal key and replaces that row. An unknown
     * key grows the table by one row and goes last; for example a 2-row table becomes 3 rows with
     * the new entry at index 2.
     */
    fun putOption(key: OptionKey?, value: OptionValue?) {
        Preconditions.checkNotNull(key, "key")
        Preconditions.checkNotNull(value, "value")
        var index = 0
        while (true) {
            val entries = state as Array<Array<Any?>>
            if (index >= entries.size) {
                index = -1
                break
            }
            if (key == entries[index][0]) {
                break
            }
            index++
        }
        if (index == -1) {
            // grow the key/value table by one row
            val componentType: Class<Any> = Any::class.java
            val newLength: Int = (state as Array<Array<Any?>>).size + 1
            // Every row of the new array has length 2; arraycopy then puts the old row references
            // over the leading rows.
            val grown = java.lang.reflect.Array.newInstance(componentType, newLength, 2) as Array<Array<Any?>>
            val entries = state as Array<Array<Any?>>
            System.arraycopy(entries, 0, grown, 0, entries.size)
            state = grown
            index = grown.size - 1
        }
        (state as Array<Array<Any?>>)[index] = arrayOf<Any?>(key, value)
    }

    /**
     * Builds a request from the current id, spec and tags, checks the expedited rules, and fills a
     * missing trace tag. Afterwards it gives this builder a fresh random id and a copied WorkSpec,
     * so a further build() yields a request with a different id.
     */
    fun build(): WorkRequestInfo {
        val currentId = delegate as UUID
        val spec = state as WorkSpec
        val tags = payload as Set<String>
        val request = WorkRequestInfo(currentId, spec, tags)
        val constraints: WorkConstraints = (state as WorkSpec).constraints
        // && binds tighter than ||, so content-URI triggers count only from N upward, while
        // battery-not-low, charging and idle count on every version.
        val hasUnsupportedConstraints = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && constraints.hasContentUriTriggers() ||
            constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle
        val current = state as WorkSpec
        if (current.expedited) {
            if (hasUnsupportedConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (current.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        if (current.traceTag == null) {
            // The trace tag is the last dotted segment of the worker class name, cut to 127 chars;
            // for example "a.b.SyncWorker" gives "SyncWorker". The request above holds this same
            // WorkSpec object, so it sees the tag too.
            val parts: List<String> = current.workerClassName.split(".")
            val name: String
            if (parts.size == 1) {
                name = parts[0]
            } else {
                name = parts.last()
            }
            current.traceTag = if (name.length > 127) name.take(127) else name
        }
        val id: UUID = UUID.randomUUID()
        delegate = id
        val idString: String = id.toString()
        val other = state as WorkSpec
        // payload is not replaced, so the next build() passes the same tag set object.
        state = WorkSpec(
            idString,
            state = other.state,
            workerClassName = other.workerClassName,
            inputMergerClassName = other.inputMergerClassName,
            input = WorkData(other.input),
            output = WorkData(other.output),
            initialDelay = other.initialDelay,
            intervalDuration = other.intervalDuration,
            flexDuration = other.flexDuration,
            constraints = WorkConstraints(other.constraints),
            runAttemptCount = other.runAttemptCount,
            backoffPolicy = other.backoffPolicy,
            backoffDelayDuration = other.backoffDelayDuration,
            lastEnqueueTime = other.lastEnqueueTime,
            minimumRetentionDuration = other.minimumRetentionDuration,
            scheduleRequestedAt = other.scheduleRequestedAt,
            expedited = other.expedited,
            outOfQuotaPolicy = other.outOfQuotaPolicy,
            periodCount = other.periodCount,
            nextScheduleTimeOverride = other.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = other.nextScheduleTimeOverrideGeneration,
            stopReason = other.stopReason,
            traceTag = other.traceTag
        )
        return request
    }

    /**
     * Empties the node stack, makes the root in delegate current again, calls onChildRemoved for
     * each child from last to first, then clears the vector with a single onChanged call.
     */
    fun clear() {
        (state as ArrayList<Any?>).clear()
        payload = delegate
        val root = delegate as TreeNode
        val children: TrackedVector = root.children
        val vector = children.vector as ItemVector
        val sameVector = children.vector as ItemVector
        for (i in vector.size - 1 downTo 0) {
            root.onChildRemoved(sameVector.content[i] as TreeNode)
        }
        sameVector.clear()
        (children.onChanged as Callback).invoke()
    }

    /**
     * The main thread reads payload. Other threads read the current map snapshot without locking
     * and get null when they have no entry, which looks the same as a stored null.
     */
    fun getThreadValue(): Any? {
        val threadId: Long = ThreadState.currentThreadId()
        if (threadId == MainThread.ID) {
            return payload
        }
        val map = (delegate as AtomicReference<*>).get() as ThreadMap
        val index: Int = map.find(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    fun getStyleRef(): DrawStyle? {
        return (payload as DrawState).config.style
    }

    /**
     * Finds a public method named by state with the parameter types in payload. When delegate
     * holds a Class, a method whose return type is not assignable to it is rejected; for example
     * delegate String.class with a method returning Object gives null.
     */
    fun findMatchingMethod(type: Class<*>): Method? {
        var method: Method? = findPublicMethod(type, state as String?, payload as Array<Class<*>>?)
        if (method != null) {
            val returnType = delegate as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                method = null
            }
        }
        return method
    }

    fun getPackedSize(): Long {
        return (payload as DrawState).config.duration
    }

    /**
     * Payload must hold a DefaultGlyphChecker. The text [start, end) is copied into a per-thread
     * builder and checked with Paint.hasGlyph; the result is cached in data.flags, so later calls
     * skip the Paint check.
     */
    fun hasGlyphs(charSequence: CharSequence, start: Int, end: Int, data: EmojiData): Boolean {
        // the two low flag bits cache the glyph check: 0 unknown, 1 missing, 2 present
        if ((data.flags and 3) == 0) {
            val checker = payload as GlyphChecker
            val table: MetadataTable = data.getMetadataTable()
            val fieldOffset: Int = table.offset(8)
            if (fieldOffset != 0) {
                (table.buffer as ByteBuffer).getShort(fieldOffset + table.position)
            }
            val defaultChecker = checker as DefaultGlyphChecker
            val builders: ThreadLocal<StringBuilder?> = DefaultGlyphChecker.STRING_BUILDERS
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            // The builder is reused per thread, so it is emptied before each check.
            builder.setLength(0)
            for (i in start until end) {
                builder.append(charSequence[i])
            }
            val paint: Paint = defaultChecker.paint
            val text: String = builder.toString()
            val hasGlyph: Boolean = paint.hasGlyph(text)
            val preserved: Int = data.flags and 4
            // Bit 4 is kept while the two low bits are set; for example flags 4 with a glyph
            // present becomes 6, which later calls read as true.
            data.flags = if (hasGlyph) preserved or 2 else preserved or 1
        }
        return (data.flags and 3) == 2
    }

    companion object {
        // cleared once the compat layer implementation fails to load
        @JvmField
        var isLayerImplSupported: Boolean = true

        /**
         * Static holder for one instance; nothing in this class sets or reads it.
         */
        @JvmField
        var instance: ProcessorSupport? = null

        /**
         * Acts only with no modifier keys and a collapsed cursor. Deletes a whole EmojiSpan when
         * forward delete is at its start, backspace is at its end, or the cursor is strictly
         * inside; returns true only after deleting.
         */
        @JvmStatic
        fun deleteEmojiAtCursor(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart: Int = Selection.getSelectionStart(editable)
                val selectionEnd: Int = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans: Array<EmojiSpan>? = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart: Int = editable.getSpanStart(span)
                            val spanEnd: Int = editable.getSpanEnd(span)
                            // Example: with a span over 3..5 and the cursor at 5, backspace
                            // deletes 3..5 but forward delete does not; with the cursor at 4,
                            // either key deletes the span.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart ||
                                selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun toClassLiteral(classDeclaration: KSDeclaration): String {
            val packageString: String = PackageNames.escape(classDeclaration.packageName.asString())
            val simpleName: String = classDeclaration.simpleName.asString()
            val parents = ArrayList<KSDeclaration>()
            // Parents are collected innermost first; for C nested in B nested in A this gives [B,
            // A], reversed below to [A, B] before joining with dots.
            var parent: KSDeclaration? = classDeclaration.parentDeclaration
            while (parent != null) {
                parents.add(parent)
                parent = parent.parentDeclaration
            }
            val classNames: List<KSDeclaration>
            if (parents.size <= 1) {
                classNames = parents.toList()
            } else {
                val reversed: MutableList<KSDeclaration> = parents.toMutableList()
                Collections.reverse(reversed)
                classNames = reversed
            }
            val collection: Collection<KSDeclaration> = classNames
            if (!collection.isEmpty()) {
                val classNameString: String = collection.joinToString(".", transform = ItemFormatter(2))
                if (packageString.length > 0) {
                    return packageString + "." + classNameString + "." + simpleName + "::class"
                }
                return classNameString + "." + simpleName + "::class"
            }
            if (packageString.length > 0) {
                return packageString + "." + simpleName + "::class"
            }
            return simpleName + "::class"
        }

        @JvmStatic
        fun findPublicMethod(type: Class<*>?, name: String?, parameterTypes: Array<Class<*>>?): Method? {
            var method: Method? = null
            if (type != null) {
                val modifiers: Int
                try {
                    if ((type.modifiers and Modifier.PUBLIC) == 0) {
                        return findPublicMethod(type.superclass, name, parameterTypes)
                    }
                    method = type.getMethod(name, *(parameterTypes ?: emptyArray()))
                    modifiers = method.modifiers
                } catch (e: NoSuchMethodException) {
                    // method is still null at this point, so a missing method yields null.
                    return method
                }
                if ((modifiers and Modifier.PUBLIC) != 0) {
                    return method
                }
            }
            return null
        }
    }
}
