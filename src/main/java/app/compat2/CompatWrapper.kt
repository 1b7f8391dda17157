/*
 * One class fills many unrelated roles: the constructor used fixes the integer kind and the object
 * held in target, and each method casts target to the type its role needs. A method called on a
 * wrapper built for another role therefore fails with ClassCastException or NullPointerException,
 * so callers must pair each method with the matching constructor. The roles include per-thread
 * tagged logging across planted trees, SQLite argument binding, ContentInfo wrapping and building,
 * RxJava response adapting, menu hover handling, WebView message listening, profile installer
 * diagnostics and code-generation definitions for annotated classes and functions. Only toString
 * reads kind after construction.
 */
package app.compat2

import adapter.CallResult
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.view.menu.i_2
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.core.view.A_2
import androidx.core.view.Impl30
import androidx.core.view.BuilderCompat
import androidx.core.view.Compat
import androidx.core.view.ContentInfoCompat
import androidx.profileinstaller.ProfileInstallReceiver
import base.MissingBranchException
import app.helpers.AppHelpers
import callables.PeerFactory
import com.squareup.picasso.Callback
import collections.ArrayOps
import collections.EmptyItems
import com.google.devtools.ksp.processing.KSPLogger
import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.symbol.KSAnnotation
import com.google.devtools.ksp.symbol.KSClassDeclaration
import contentinfo.ContentInfoBuilders
import app.ui.dispatch.ProcessorSupport
import delegate.SelectorFunction
import io.reactivex.disposables.Disposable
import driver.Connection
import driver.ConnectionOpener
import errors.Preconditions
import extraction.DefinitionExtractor
import io.reactivex.exceptions.CompositeException
import checks.Requirements
import http.BodyConverter
import retrofit2.Response
import imagecache.CacheUtils
import com.squareup.picasso.LruCache
import inputcontent.PlatformInputContent
import logging.LogHolder
import longs.Invalidator
import messaging.MessageListener
import messaging.WebMessageData
import meta.Definition
import metadata.AdFragmentState
import metadata.AnnotationKind
import metadata.ClassDefinitionSpec
import metadata.DefinitionAnnotations
import metadata.FunctionDefinitionSpec
import metadata.ModuleKind
import metadata.ModuleSpec
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.util.Optional
import okhttp3.ResponseBody
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import ports.MessagePortWrapper
import profiles.InstallDiagnostics
import reactive.StreamObserver
import room.HelperConnection
import androidx.room.RoomSQLiteQuery
import sequences.SequenceOps
import setutil.SetFactory
import sqlite.SqlOpenHelper
import W1.BindingProgram
import sqlite.SqlQuery
import text.Strings
import timber.log.Timber

class CompatWrapper : WebMessageListenerBoundaryInterface,
    InstallDiagnostics,
    BodyConverter,
    StreamObserver,
    ConnectionOpener,
    SqlQuery,
    MenuItemHoverListener,
    BuilderCompat,
    Callback,
    Compat {

    /**
     * Role tag set once by a constructor: 2, 3, 5, 7, 14, 19, 24, 25 and 28 come from the typed
     * constructors, and any value can come from the others. Only toString branches on it (25).
     */
    @JvmField
    val kind: Int

    /**
     * The one object every method works on. Its runtime type depends on the constructor, and
     * several methods assume a specific type without checking.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only kind and ignores the Boolean. Target stays null, so any method that dereferences
     * target fails until something assigns it.
     */
    constructor(kind: Int, value: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Every kind but 18 gets a fresh ThreadLocal. log() and setAllThreadLocals use it as this
     * tree's per-thread tag slot. Kind 18 leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = if (kind == 18) null else ThreadLocal<Any?>()
    }

    constructor(logger: KSPLogger) {
        kind = 5
        target = logger
    }

    /**
     * Kind 2 holds a ProcessorSupport carrying the resolver, the output stream and a set of four
     * type names. writeDefinition later casts target back to it.
     */
    constructor(resolver: Resolver?, output: OutputStream?) {
        kind = 2
        val support = ProcessorSupport()
        support.delegate = resolver
        support.state = output
        support.payload = SetFactory.of(arrayOf("Any", "ViewModel", "CoroutineWorker", "ListenableWorker"))
        target = support
    }

    constructor(openHelper: SqlOpenHelper) {
        kind = 14
        target = openHelper
    }

    /**
     * Kind 3 sizes an LRU cache to one seventh of the app's memory class. The large-heap class is
     * used when the manifest flag FLAG_LARGE_HEAP is set. With a memory class of 192 MB: 192 ×
     * 1,048,576 = 201,326,592 bytes, and / 7 = 28,760,941 bytes.
     */
    constructor(context: Context) {
        kind = 3
        val sharedBuilder = CacheUtils.sharedBuilder
        val service = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val isLarge = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
        val memClass = if (isLarge) service.largeMemoryClass else service.memoryClass
        // The memory class is in megabytes. The Long multiply keeps classes of 2048 MB and more
        // from overflowing Int, and dividing by 7 brings the result back into Int range.
        val maxMemory = memClass * 1_048_576L
        target = LruCache((maxMemory / 7L).toInt())
    }

    constructor(view: View?) {
        kind = 28
        // From API 30 the view goes into Impl30. Below that it is wrapped in a kind-27 CompatWrapper
        // instead.
        if (Build.VERSION.SDK_INT >= 30) {
            val wrapper = Impl30(view, 27)
            wrapper.mView = view
            target = wrapper
        } else {
            target = CompatWrapper(view, 27)
        }
    }

    /**
     * Kind 28 built from an insets controller alone: the Impl30 holder gets no view, only the
     * controller.
     */
    constructor(controller: WindowInsetsController?) {
        kind = 28
        val wrapper = Impl30(null, 27)
        wrapper.mWindowInsetsController = controller
        target = wrapper
    }

    /**
     * Kind 7 builds an Invalidator from a copy of values, so later writes to the caller's array do
     * not reach the set. A null array gives an empty set created with 16.
     */
    constructor(values: LongArray?) {
        kind = 7
        val set: Invalidator
        if (values != null) {
            val contents = values.copyOf()
            set = Invalidator(contents.size)
            val insertAt = set.size
            // A negative current size is rejected before any copying begins.
            if (insertAt < 0) {
                Preconditions.throwIndexOutOfBounds("")
                throw NullPointerException()
            }
            if (contents.size != 0) {
                val neededSize = contents.size + insertAt
                val data = set.content
                if (data.size < neededSize) {
                    // Growth takes the larger of the exact need and 1.5 times the old capacity.
                    // For example, 4 slots with 10 needed grow to max(10, 6) = 10, and 20 slots
                    // with 25 needed grow to max(25, 30) = 30.
                    set.content = data.copyOf(Math.max(neededSize, data.size * 3 / 2))
                }
                val buffer = set.content
                val size = set.size
                // Elements from insertAt up are moved up by contents.size to open a gap, but only
                // when inserting before the current end.
                if (insertAt != size) {
                    ArrayOps.copyRange(buffer, buffer, contents.size + insertAt, insertAt, size)
                }
                // The copied values are written at insertAt, and size then grows by their count so
                // the new values count as members.
                ArrayOps.copyRange(contents, buffer, insertAt, 0, contents.size)
                set.size += contents.size
            }
        } else {
            set = Invalidator(16)
        }
        target = set
    }

    /**
     * Kind 19 uses the platform-backed holder from API 25. Older devices get a ProcessorSupport
     * built from the same three values.
     */
    constructor(pageUri: Uri?, clip: ClipDescription?, linkUri: Uri?) {
        kind = 19
        target = if (Build.VERSION.SDK_INT >= 25) {
            PlatformInputContent(pageUri, clip, linkUri)
        } else {
            ProcessorSupport(pageUri, clip, linkUri)
        }
    }

    /**
     * Kind 25 wraps a built ContentInfo. getWrapped, getClip, getSource, getFlags and toString all
     * read from it.
     */
    constructor(info: ContentInfo) {
        kind = 25
        target = info
    }

    /**
     * Kind 24 holds a ContentInfo.Builder. setFlags, setLinkUri and setExtras modify it, and
     * build() turns it into a kind-25 wrapper.
     */
    constructor(data: ClipData?, source: Int) {
        kind = 24
        target = ContentInfoBuilders.newBuilder(data, source)
    }

    /**
     * Target must be a View or null. A null view does nothing. Otherwise the keyboard is hidden
     * for the view's window token with flags 0.
     */
    fun hideSoftInput() {
        val v = target as View?
        if (v != null) {
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Shrinks the node's packed size by the insets and moves its origin to (left, top). For
     * example, a size of 100 × 50 with left 10, right 5, top 2 and bottom 3 gives 85 × 45 and
     * origin (10, 2).
     */
    fun setComputedBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val node = target as ProcessorSupport
        val originPos = node.getOrigin()
        // the size is packed as two floats: width in the high 32 bits, height in the low 32 bits
        val width = java.lang.Float.intBitsToFloat((node.getPackedSize() shr 32).toInt()) - (right + left)
        val height = java.lang.Float.intBitsToFloat((node.getPackedSize() and 0xFFFFFFFFL).toInt()) - (bottom + top)
        // The height bits are masked to 32 bits because toLong sign-extends. Without the mask, a
        // negative height would set every bit of the width half.
        val bounds = width.toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        // The check runs on the repacked value before setPackedSize stores it. Insets larger than
        // the size make a dimension negative and reach Requirements.fail.
        if (!(java.lang.Float.intBitsToFloat((bounds shr 32).toInt()) >= 0.0f &&
                java.lang.Float.intBitsToFloat((bounds and 0xFFFFFFFFL).toInt()) >= 0.0f)
        ) {
            Requirements.fail("Width and height must be greater than or equal to zero")
        }
        node.setPackedSize(bounds)
        originPos.moveTo(left, top)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Target must be a RoomSQLiteQuery.
     */
    override fun getSql(): String? {
        return (target as RoomSQLiteQuery).sql
    }

    /**
     * Maps a result code to its name and logs it under ProfileInstaller. Codes 9 and anything
     * outside the table log an empty string at debug level. The code is always handed on to the
     * ProfileInstallReceiver in target.
     */
    override fun onResult(code: Int, throwable: Any?) {
        var str = ""
        when (code) {
            1 -> str = "RESULT_INSTALL_SUCCESS"
            2 -> str = "RESULT_ALREADY_INSTALLED"
            3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> str = "RESULT_NOT_WRITABLE"
            5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> str = "RESULT_IO_EXCEPTION"
            8 -> str = "RESULT_PARSE_EXCEPTION"
            10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Only the not-found, I/O and parse codes log at error level with the throwable. For these
        // codes, throwable must be null or a Throwable, or the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Copies the query's stored arguments into program. Types 1 to 5 are long, double, string,
     * blob and null, and any other entry is skipped. Index 0 is never read, so position i matches
     * SQLite's 1-based parameter index.
     */
    override fun bindTo(program: BindingProgram) {
        val query = target as RoomSQLiteQuery
        val n = query.bindingTypes.size
        for (i in 1 until n) {
            when (query.bindingTypes[i]) {
                1 -> program.bindLong(i, query.longBindings[i])
                // bindDouble takes the value first and the index second, the reverse of the other
                // bind calls.
                2 -> program.bindDouble(query.doubleBindings[i], i)
                // A string or blob entry whose stored value is null throws NullPointerException
                // here.
                3 -> program.bindString(i, query.stringBindings[i]!!)
                4 -> program.bindBlob(i, query.blobBindings[i]!!)
                5 -> program.bindNull(i)
                else -> {}
            }
        }
    }

    /**
     * Stores tag in every planted tree's ThreadLocal for the calling thread only. Each tree in
     * LogHolder.trees must hold a ThreadLocal in target, or the cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun setAllThreadLocals(tag: String?) {
        val trees = LogHolder.trees
        for (tree in trees) {
            (tree.target as ThreadLocal<String?>).set(tag)
        }
    }

    // A planted tree's own log call, as the helpers debugAll ... warnAll make it: the message, then its format
    // arguments, under the tag that setAllThreadLocals set on this thread, which the call uses up.
    @Suppress("UNCHECKED_CAST")
    fun log(priority: Int, vararg args: Any?) {
        // Removing right after reading makes the tag last for one call only. A second call without
        // a new setAllThreadLocals logs with a null tag. The tag is consumed even when nothing is
        // printed.
        val explicitTag = target as ThreadLocal<String?>
        val tag = explicitTag.get()
        explicitTag.remove()
        // An empty argument list or a null first argument logs nothing. With ("%d items", 3) the
        // printed text is "3 items".
        val message = args.firstOrNull()?.toString() ?: return
        Log.println(priority, tag, if (args.size > 1) message.format(*args.copyOfRange(1, args.size)) else message)
    }

    /**
     * fileName is ignored. The connection wraps whatever database the open helper returns.
     */
    override fun open(fileName: String): Connection {
        return HelperConnection((target as SqlOpenHelper).getDatabase())
    }

    /**
     * Builds the platform ContentInfo and wraps it in a new kind-25 CompatWrapper for
     * ContentInfoCompat.
     */
    override fun build(): ContentInfoCompat {
        return ContentInfoCompat(CompatWrapper((target as ContentInfo.Builder).build()))
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun setFlags(flags: Int) {
        ContentInfoBuilders.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun setLinkUri(linkUri: Uri?) {
        ContentInfoBuilders.setLinkUri(target as ContentInfo.Builder, linkUri)
    }

    override fun onSubscribe(subscription: Disposable?) {
        (target as StreamObserver).onSubscribe(subscription)
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoBuilders.setExtras(target as ContentInfo.Builder, bundle)
    }

    /**
     * A non-null error is reported downstream as an ordinary onNext with a fresh CallResult,
     * followed by onComplete. A null error, or an onNext that throws, goes to the observer's
     * onError instead.
     */
    override fun onError(error: Throwable?) {
        val observer = target as StreamObserver
        try {
            if (error == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(CallResult())
        } catch (e: Throwable) {
            try {
                observer.onError(e)
            } catch (e2: Throwable) {
                // When onError itself throws, fatal errors are rethrown. Others are combined with
                // the first failure and sent to RxJavaPlugins.
                Exceptions.throwIfFatal(e2)
                RxJavaPlugins.onError(CompositeException(e, e2))
            }
            // Returning here keeps onComplete from following an error.
            return
        }
        observer.onComplete()
    }

    override fun onComplete() {
        (target as StreamObserver).onComplete()
    }

    // Picasso's load callback (VideoAdapter passes one for each thumbnail): nothing follows a load, a failure is logged.
    override fun onSuccess() {
    }

    override fun onError(e: Exception) {
        Timber.w(e)
    }

    /**
     * Only kind 25 prints its ContentInfo. Every other kind uses the default identity string.
     */
    override fun toString(): String {
        return if (kind != 25) super.toString() else "ContentInfoCompat{${target as ContentInfo?}}"
    }

    /**
     * Clears every pending hover callback (a null token matches all) and finds the hovered menu
     * among the showing menus by identity. A menu that is not showing posts nothing. For the last
     * menu, next is null.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = target as i_2
        val handler = popup.mSubMenuHoverHandler
        handler.removeCallbacksAndMessages(null)
        var index = -1
        val arrayList = popup.mShowingMenus
        val size = arrayList.size
        for (position in 0 until size) {
            if (menu === (arrayList[position] as h_2).menu) {
                index = position
                break
            }
        }
        if (index == -1) return
        val next = if (index + 1 < arrayList.size) arrayList[index + 1] as h_2 else null
        // The callback runs 200 ms later with the menu as its token, so onItemHoverExit() can cancel exactly
        // this post.
        handler.postAtTime(g_2(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Cancels only the callbacks posted with this menu as their token, leaving posts for other
     * menus in place.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as i_2).mSubMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Turns the raw boundary handlers into proxies and wraps each raw port in a kind-6
     * MessagePortWrapper, keeping their order.
     */
    override fun onPostMessage(view: WebView?, handler: InvocationHandler?, uri: Uri?, isMainFrame: Boolean, replyProxy: InvocationHandler?) {
        val boundary = AppHelpers.createProxy<WebMessageBoundaryInterface>(WebMessageBoundaryInterface::class.java, handler)
        val rawPorts = boundary.ports
        val ports = arrayOfNulls<MessagePortWrapper>(rawPorts.size)
        for (i in rawPorts.indices) {
            val port = MessagePortWrapper(6, false)
            port.boundary = AppHelpers.createProxy<WebMessagePortBoundaryInterface>(
                WebMessagePortBoundaryInterface::class.java,
                rawPorts[i],
            )
            ports[i] = port
        }
        val message = when {
            // With payload support, type 0 carries a string and type 1 an array buffer. Any other
            // type leaves message null, so the listener is not called. Without support, the plain
            // data string is used.
            WebViewFeatures.payloadFeature.isSupported() -> {
                val payload = AppHelpers.createProxy<WebMessagePayloadBoundaryInterface>(
                    WebMessagePayloadBoundaryInterface::class.java,
                    boundary.messagePayload,
                )
                when (payload.type) {
                    0 -> WebMessageData(payload.asString, ports)
                    1 -> WebMessageData(payload.asArrayBuffer, ports)
                    else -> null
                }
            }
            else -> {
                val data = boundary.data
                WebMessageData(data, ports)
            }
        }
        if (message != null) {
            val replyBoundary: IsomorphicObjectBoundaryInterface = AppHelpers.createProxy<JsReplyProxyBoundaryInterface>(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy,
            )
            // getOrCreatePeer reuses the peer already attached to this reply object, so repeated
            // messages from one frame share one ReplyProxy.
            val peer = replyBoundary.getOrCreatePeer(PeerFactory(replyBoundary, 1)) as ReplyProxy
            (target as MessageListener).onPostMessage(view, message, uri, isMainFrame, peer)
        }
    }

    /**
     * A null response throws straight to the caller, unlike onError, which routes failures to the
     * observer. A non-null response passes downstream only as a fresh CallResult, not its
     * contents.
     */
    override fun onNext(value: Any?) {
        val response = value as Response<*>?
        val observer = target as StreamObserver
        if (response == null) {
            throw NullPointerException("response == null")
        }
        observer.onNext(CallResult())
    }

    /**
     * A null result from the wrapped converter becomes Optional.empty() rather than null.
     */
    override fun convert(value: Any?): Any {
        val body = value as ResponseBody?
        return Optional.ofNullable((target as BodyConverter).convert(body))
    }

    /**
     * A view that is neither a text editor nor in edit mode leaves focus where it is and uses the
     * view that already holds focus. An editor requests focus for itself. Failing both, the root's
     * content view is used.
     */
    fun requestFocusIfNeeded() {
        val v = target as View?
        if (v != null) {
            var focusTarget: View?
            if (!v.isInEditMode && !v.onCheckIsTextEditor()) {
                focusTarget = v.rootView.findFocus()
            } else {
                v.requestFocus()
                focusTarget = v
            }
            if (focusTarget == null) focusTarget = v.rootView.findViewById<View>(android.R.id.content)
            // The post happens only when the chosen view's window has focus. Otherwise nothing is
            // scheduled.
            if (focusTarget != null && focusTarget.hasWindowFocus()) {
                focusTarget.post(A_2(0, focusTarget))
            }
        }
    }

    /**
     * Does nothing below API 27. From API 27, target must be an AutofillManager.
     */
    fun notifyVisibilityChanged(view: View?, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Chooses the access path for a definition and hands it to the writer. A function in an object
     * module gets package.module.function, so package a.b, module M and function f give a.b.M.f.
     * Any other module function gets moduleInstance.f with createdAtStart forced to false. A
     * top-level function joins package and function names, and a class joins package and class
     * names.
     */
    fun writeDefinition(definition: Definition, module: ModuleSpec?, createdAtStart: Boolean?) {
        val writer = target as ProcessorSupport
        val packageName = definition.packageName
        if (definition is FunctionDefinitionSpec) {
            val functionName = definition.functionName
            if (definition.isInModule) {
                if (module != null) {
                    val moduleKind = module.kind
                    if (moduleKind != null && moduleKind == ModuleKind.OBJECT) {
                        val moduleName = module.packageName + "." + module.name
                        val path = moduleName + "." + functionName
                        writer.generateDefinition(definition, createdAtStart ?: false, path)
                        return
                    }
                }
                writer.generateDefinition(definition, false, "moduleInstance." + functionName)
                return
            }
            val path = Strings.join(packageName, functionName)
            writer.generateDefinition(definition, createdAtStart ?: false, path)
            return
        }
        if (definition !is ClassDefinitionSpec) {
            // A definition that is neither a function nor a class spec is rejected.
            throw MissingBranchException(1)
        }
        val path = Strings.builderOf(packageName).append(definition.className).toString()
        writer.generateDefinition(definition, createdAtStart ?: false, path)
    }

    companion object {
        // bit 0x40 drops createdAtStart, bit 0x80 drops the scope
        @JvmStatic
        fun createDefinition(
            wrapper: CompatWrapper,
            annotationKind: AnnotationKind,
            name: String?,
            body: String?,
            type: String?,
            parameters: List<*>?,
            bindings: List<*>?,
            createdAtStart: Boolean?,
            scope: AdFragmentState?,
            isExpect: Boolean,
            isActual: Boolean,
            defaultsMask: Int,
        ): ClassDefinitionSpec {
            // Worked masks: 192 (0x40 | 0x80) drops both createdAtStart and scope, 128 drops only
            // the scope, and 64 drops only createdAtStart. Null parameters become the shared empty
            // list.
            val startFlag = if ((defaultsMask and 0x40) != 0) null else createdAtStart
            val scopeValue = if ((defaultsMask and 0x80) != 0) null else scope
            val params = parameters ?: EmptyItems.instance
            return ClassDefinitionSpec(annotationKind, scopeValue, startFlag, name, body, type, params, bindings, isExpect, isActual)
        }

        @JvmStatic
        fun debugAll(vararg args: Any?) {
            // Each tree gets its own copy of the arguments, so a tree that changes the array
            // cannot affect the next one. The four methods below differ from this one only in
            // priority.
            for (element in LogHolder.trees) {
                val copy = args.copyOf()
                element.log(Log.DEBUG, *copy)
            }
        }

        @JvmStatic
        fun errorAll(vararg args: Any?) {
            for (element in LogHolder.trees) {
                val copy = args.copyOf()
                element.log(Log.ERROR, *copy)
            }
        }

        @JvmStatic
        fun infoAll(vararg args: Any?) {
            for (element in LogHolder.trees) {
                val copy = args.copyOf()
                element.log(Log.INFO, *copy)
            }
        }

        @JvmStatic
        fun verboseAll(vararg args: Any?) {
            for (element in LogHolder.trees) {
                val copy = args.copyOf()
                element.log(Log.VERBOSE, *copy)
            }
        }

        @JvmStatic
        fun warnAll(vararg args: Any?) {
            for (element in LogHolder.trees) {
                val copy = args.copyOf()
                element.log(Log.WARN, *copy)
            }
        }

        // Timber's calls as BillingLifecycle and LoginFragment make them, after Timber's tag: debug, error, info,
        // verbose and warn, in the order of the methods above.
        @JvmStatic
        fun logDebug(message: String? = null, vararg args: Any?) = Timber.d(message, *args)

        @JvmStatic
        fun logError(message: String? = null, vararg args: Any?) = Timber.e(message, *args)

        @JvmStatic
        fun logInfo(message: String? = null, vararg args: Any?) = Timber.i(message, *args)

        @JvmStatic
        fun logVerbose(message: String? = null, vararg args: Any?) = Timber.v(message, *args)

        @JvmStatic
        fun logWarn(message: String? = null, vararg args: Any?) = Timber.w(message, *args)
    }

    fun definitionFor(
        event: KSAnnotation,
        symbol: KSClassDeclaration,
        annotationType: String?,
        name: String?,
        body: String?,
        type: String?,
        values: Map<*, *>?
    ): ClassDefinitionSpec {
        // Bindings default to the class's supertypes, each mapped by the selector. Bindings
        // declared on the annotation replace them unless they are the default bindings.
        val definedValues = DefinitionAnnotations.declaredBindings(event)
        var properties: List<*> = SequenceOps.toList(SequenceOps.transform(symbol.superTypes, SelectorFunction(8)))
        if (definedValues != null && !DefinitionAnnotations.isDefaultBindings(definedValues)) {
            properties = definedValues
        }

        val constructor = symbol.primaryConstructor
        val parameters = constructor?.parameters
        // Injected parameters come from the primary constructor. A class without one passes null,
        // which createDefinition turns into the empty list.
        val injectedProperties = if (parameters != null) DefinitionExtractor.toParameters(parameters) else null

        val isExpect = symbol.isExpect
        val isActual = symbol.isActual

        // single and singleton both go through singleDefinition, which keeps createdAtStart.
        if (annotationType == DefinitionAnnotations.single.annotationName || annotationType == DefinitionAnnotations.singleton.annotationName) {
            return singleDefinition(event, name, body, type, injectedProperties, properties, isExpect, isActual)
        }

        return when (annotationType) {
            // factory, viewModel and worker pass mask 192, so neither createdAtStart nor scope
            // reaches the spec.
            DefinitionAnnotations.factory.annotationName -> createDefinition(this, DefinitionAnnotations.factory, name, body, type, injectedProperties, properties, null, null, isExpect, isActual, 192)
            DefinitionAnnotations.viewModel.annotationName -> createDefinition(this, DefinitionAnnotations.viewModel, name, body, type, injectedProperties, properties, null, null, isExpect, isActual, 192)
            DefinitionAnnotations.worker.annotationName -> createDefinition(this, DefinitionAnnotations.worker, name, body, type, injectedProperties, properties, null, null, isExpect, isActual, 192)
            DefinitionAnnotations.scoped.annotationName -> {
                // For scoped, the extractor supplies the scope, the bindings and an optional
                // annotation kind. The kind falls back to scoped, and mask 64 keeps the scope
                // while dropping createdAtStart.
                val args = DefinitionExtractor.extractScope(event, values, properties)
                val scope = args.first
                val bindings = args.second
                val annotationKind = args.third
                createDefinition(
                    this,
                    annotationKind ?: DefinitionAnnotations.scoped,
                    name,
                    body,
                    type,
                    injectedProperties,
                    bindings,
                    null,
                    scope,
                    isExpect,
                    isActual,
                    64
                )
            }
            else -> throw IllegalStateException("Unknown annotation type: $annotationType")
        }
    }

    fun singleDefinition(
        event: KSAnnotation,
        name: String?,
        body: String?,
        type: String?,
        parameters: List<*>?,
        bindings: List<*>?,
        isExpect: Boolean,
        isActual: Boolean
    ): ClassDefinitionSpec {
        // Reads the annotation argument named createdAtStart. A missing argument or a null value
        // gives false. Mask 128 then keeps this flag and drops the scope.
        val createdAtStart = event.arguments.find { it.name?.asString() == "createdAtStart" }?.value as Boolean? ?: false
        return createDefinition(this, DefinitionAnnotations.single, name, body, type, parameters, bindings, createdAtStart, null, isExpect, isActual, 128)
    }
}
