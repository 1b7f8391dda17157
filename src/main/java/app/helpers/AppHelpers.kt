/*
 * Groups unrelated helpers in the companion of an abstract converter base: arithmetic on two
 * 32-bit halves packed into a Long, list and text utilities, binding positional arguments to a
 * program, building a Bundle from pairs, cancelling a work item and its dependents, closing
 * resources of several kinds, mapping a topics response, building keys for definitions and
 * members, and searching a node's modifier chain for semantics holders. The helpers keep no state
 * between calls. Each works on its arguments, apart from the cancellation path, which writes
 * through the controller's database, processor and schedulers, and getViewTagState, which stores a
 * tag on the view. The instance part keeps an integer kind, fixed at construction, that only
 * toString reads. It answers Converter timestamp and chronology requests from the system clock and
 * the ISO chronology.
 */
package app.helpers

import A.Helpers
import B4.ExecutorShutdown
import C.NodeVector
import C3.Failure
import C4.PartTransforms
import meta.Definition
import meta.MemberDefinition
import I4.NameText
import K1.EncryptedTopicEntry
import K1.TopicEntry
import K1.TopicsResult
import L.ModifierNode
import W1.BindingProgram
import Z3.NameFormat
import android.adservices.topics.GetTopicsResponse
import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.google.devtools.ksp.symbol.Visibility
import f1.ViewTagState
import h0.NodeTraversal
import h0.SemanticsHolder
import h0.UiNode
import h2.WorkLogger
import i2.Lists
import work.WorkController
import work.WorkProcessor
import i2.WorkScheduler
import j1.ActionCollector
import j1.DataInitializer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutorService
import o0.SemanticsConfig
import o0.SemanticsTreeNode
import org.joda.time.chrono.ISOChronology
import app.net.KeyText
import org.joda.time.Chronology
import org.joda.time.DateTimeUtils
import x.DelegatingModifier
import y4.Converter

/**
 * Subclasses must supply the label, reset, readiness, detach and state-change members. kind
 * selects the toString format and nothing else here.
 */
abstract class AppHelpers(@JvmField val kind: Int) : Converter {
    companion object {
        // Subtracts the high and low 32-bit halves separately.
        @JvmStatic
        fun subtractPacked(first: Long, second: Long): Long {
            // Each half wraps on its own, so a borrow never crosses into the high half. Example:
            // first = (5 shl 32) or 3 and second = (2 shl 32) or 7 give high 3 and low 3 - 7 = -4,
            // masked to 0xFFFFFFFC. The high half stays 3 rather than dropping to 2.
            return (((first shr 32).toInt() - (second shr 32).toInt()).toLong() shl 32) or
                    (((first and 0xFFFFFFFFL).toInt() - (second and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL)
        }

        // Adds the high and low 32-bit halves separately.
        @JvmStatic
        fun addPacked(first: Long, second: Long): Long {
            // The low half is masked after the Int addition, so a carry is discarded rather than
            // added to the high half. Example: low halves 0xFFFFFFFF and 1 sum to 0, and the high
            // half is just the sum of the two high halves.
            return (((first shr 32).toInt() + (second shr 32).toInt()).toLong() shl 32) or
                    (((first and 0xFFFFFFFFL).toInt() + (second and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL)
        }


        /**
         * Treats the list as a set. A null list yields a new list, and an element already present
         * (by equals) is not added again. The returned list is the same instance as the argument
         * whenever the argument was non-null.
         */
        @JvmStatic
        fun addUnique(element: Any?, list: ArrayList<Any?>?): ArrayList<Any?> {
            val result = list ?: ArrayList()
            if (!result.contains(element)) {
                result.add(element)
            }
            return result
        }


        @JvmStatic
        @Throws(IOException::class)
        fun appendTransformed(
            builder: StringBuilder,
            element: Any?,
            transform: ((Any?) -> CharSequence)?,
        ) {
            // A supplied transform takes precedence over every type check, so it also receives
            // null elements.
            if (transform != null) {
                val invoke = transform.invoke(element)
                builder.append(invoke)
            } else {
                // A null element reaches StringBuilder.append(CharSequence) as null, which appends
                // the text "null". Char gets its own branch so the character itself is appended,
                // and any other object falls back to toString.
                if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }

        }


        /**
         * Lets callers pass a result that is either a plain value or a Failure wrapper. Only the
         * Failure case throws, rethrowing the wrapped exception unchanged. Every other value,
         * including null, returns normally.
         */
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Failure) {
                throw value.exception
            }
        }


        /**
         * The returned prefix already carries its trailing space so it can be concatenated
         * straight before a declaration. Any visibility other than the four listed yields an empty
         * string.
         */
        @JvmStatic
        fun visibilityPrefix(visibility: Visibility): String {
            return when (visibility) {
                Visibility.PUBLIC -> "public "
                Visibility.INTERNAL -> "internal "
                Visibility.PRIVATE -> "private "
                Visibility.PROTECTED -> "protected "
                else -> ""
            }
        }


        /**
         * Always encodes as UTF-8 regardless of platform default, and leaves flushing and closing
         * to the caller.
         */
        @JvmStatic
        fun writeString(stream: OutputStream, str: String) {
            val bytes = str.toByteArray(Charsets.UTF_8)
            stream.write(bytes)
        }


        /**
         * Parameter positions are 1-based, so args[0] binds to index 1. A null array binds
         * nothing.
         */
        @JvmStatic
        fun bindArguments(
            program: BindingProgram,
            args: Array<Any?>?,
        ) {
            if (args != null) {
                for (j in args.indices) {
                    val it = args[j]
                    val i = j + 1
                    // Float is widened to Double, and Int, Short and Byte are widened to Long.
                    // Boolean is stored as 1 or 0, so true binds as the Long 1. Any other type
                    // stops the loop with IllegalArgumentException, leaving earlier positions
                    // already bound.
                    when (it) {
                        null -> program.bindNull(i)
                        is ByteArray -> program.bindBlob(i, it)
                        is Float -> program.bindDouble(it.toDouble(), i)
                        is Double -> program.bindDouble(it, i)
                        is Long -> program.bindLong(i, it)
                        is Int -> program.bindLong(i, it.toLong())
                        is Short -> program.bindLong(i, it.toLong())
                        is Byte -> program.bindLong(i, it.toLong())
                        is String -> program.bindString(i, it)
                        is Boolean -> program.bindLong(i, if (it) 1L else 0L)
                        else -> throw IllegalArgumentException(
                            "Cannot bind $it at index $i Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }

        }


        /**
         * Every pair's first element must be a String, or the cast throws ClassCastException. A
         * later pair with the same key overwrites the earlier value.
         */
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<*, *>): Bundle {
            val bundle = Bundle(pairs.size)
            var items = pairs
            var count = pairs.size

            for (index in 0 until count) {
                val pair = items[index]
                val key = pair.first as String
                val value = pair.second
                // A null value is stored as a null String under its key, so the key is still
                // present in the Bundle.
                if (value == null) {
                    bundle.putString(key, null as String?)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is Byte) {
                    bundle.putByte(key, value)
                } else if (value is Char) {
                    bundle.putChar(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value)
                } else if (value is Float) {
                    bundle.putFloat(key, value)
                } else if (value is Int) {
                    bundle.putInt(key, value)
                } else if (value is Long) {
                    bundle.putLong(key, value)
                } else if (value is Short) {
                    bundle.putShort(key, value)
                } else if (value is Bundle) {
                    bundle.putBundle(key, value)
                } else if (value is CharSequence) {
                    bundle.putCharSequence(key, value)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value)
                } else if (value is BooleanArray) {
                    bundle.putBooleanArray(key, value)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value)
                } else if (value is Array<*>) {
                    val componentType = value.javaClass.componentType!!
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                        continue
                    }

                    if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                        continue
                    }

                    if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        continue
                    }

                    if (!Serializable::class.java.isAssignableFrom(componentType)) {
                        val canonicalName = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type " + canonicalName + " for key \"" + key + '"'
                        )
                    }

                    bundle.putSerializable(key, value as Serializable)
                } else if (value is Serializable) {
                    bundle.putSerializable(key, value)
                } else if (value is IBinder) {
                    bundle.putBinder(key, value)
                } else if (value is Size) {
                    bundle.putSize(key, value)
                } else if (value is SizeF) {
                    bundle.putSizeF(key, value)
                } else {
                    val canonicalName = value.javaClass.canonicalName
                    throw IllegalArgumentException(
                        "Illegal value type " + canonicalName + " for key \"" + key + '"'
                    )
                }
            }

            return bundle
        }


        /**
         * Cancels id and everything that depends on it, then tells the processor and every
         * scheduler about id. Each visited id has its own cancel statement run inside its own
         * transaction.
         */
        @JvmStatic
        fun cancelWorkRecursively(
            workManager: WorkController,
            id: String,
        ) {
            val workDatabase = workManager.workDatabase
            val workSpecStore = workDatabase.workSpecDao()
            val dependencyStore = workDatabase.dependencyDao()
            // The list is used as a stack (removeLast), so dependents are handled depth-first, in
            // reverse of the order the dependency store returned them.
            val ids = Lists.newList(arrayOf(id))

            while (!ids.isEmpty()) {
                val currentId = ids.removeLast()
                // Items already in state 3 or 4 are skipped, but their dependents are still queued
                // below. An id reachable by two paths is visited twice, which repeats the cancel
                // statement for it.
                val state = workSpecStore.getState(currentId)
                // work in state 3 or 4 is left as it is
                if (state != 3 && state != 4) {
                    val database = workSpecStore.database
                    // The cancel statement is acquired from a shared holder and must be released
                    // in the outer finally, even if beginning or ending the transaction throws.
                    // Without setTransactionSuccessful, endTransaction rolls the update back.
                    database.assertNotSuspendingTransaction()
                    val cancelStatement = workSpecStore.cancelStatement
                    val statement = cancelStatement.acquire()
                    statement.bindString(1, currentId)
                    try {
                        database.beginTransaction()
                        try {
                            statement.execute()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        cancelStatement.release(statement)
                    }
                }

                ids.addAll(dependencyStore.dependentIds(currentId))
            }

            val processor = workManager.processor
            // Recording the cancelled id and removing its worker happen under the processor's
            // lock, so no other thread sees one change without the other. The removed runner is
            // then interrupted outside the lock.
            val runner = synchronized(processor.lock) {
                WorkLogger.get().log(WorkProcessor.TAG, "Processor cancelling $id")
                processor.cancelledIds.add(id)
                processor.removeWorker(id)
            }

            WorkProcessor.interrupt(id, runner, 1)
            // Only the root id is passed to the schedulers and the processor; dependents are
            // cancelled solely through the database update above.
            val schedulers: Iterable<WorkScheduler> = workManager.schedulers as List<WorkScheduler>

            val iterator = schedulers.iterator()

            while (iterator.hasNext()) {
                iterator.next().cancel(id)
            }

        }


        /**
         * The lower bound is checked first, so with min greater than max the result is min.
         * Example: clampFloat(5f, 10f, 0f) returns 10f.
         */
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            if (value < min) return min
            if (value > max) return max
            return value
        }


        /**
         * Same order as clampFloat: clampInt(5, 10, 0) returns 10, and a value equal to either
         * bound is returned unchanged.
         */
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) return min
            if (value > max) return max
            return value

        }


        /**
         * Designed for a finally block: error is the exception already in flight, or null when the
         * body completed. A null resource is ignored.
         */
        @JvmStatic
        fun closeResource(resource: Any?, error: Throwable?) {
            if (resource != null) {
                if (error == null) {
                    // With no pending error, closing uses the method each type provides.
                    // AutoCloseable is tested first, so any listed type that also implements it is
                    // closed rather than released. An unrecognised type throws
                    // IllegalArgumentException.
                    when (resource) {
                        is AutoCloseable -> resource.close()
                        is ExecutorService -> ExecutorShutdown.shutdown(resource)
                        is TypedArray -> resource.recycle()
                        else -> when (resource) {
                            is MediaMetadataRetriever -> resource.release()
                            is MediaDrm -> resource.release()
                            is DrmManagerClient -> resource.release()
                            is ContentProviderClient -> resource.release()
                            else -> throw IllegalArgumentException()
                        }
                    }
                } else {
                    // With a pending error, a failure while closing is attached to it as
                    // suppressed, so the original exception is the one that propagates.
                    try {
                        Helpers.close(resource)
                    } catch (th: Throwable) {
                        error.addSuppressed(th)
                    }
                }
            }

        }


        /**
         * Copies each plain topic and each encrypted topic field by field into this app's own
         * types, keeping the order of the response lists. An empty response yields two empty
         * lists.
         */
        @JvmStatic
        fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
            val topics = ArrayList<TopicEntry>()
            for (topic in response.topics) {
                val taxonomyVersion = topic.taxonomyVersion
                val modelVersion = topic.modelVersion
                val topicId = topic.topicId
                topics.add(TopicEntry(taxonomyVersion, modelVersion, topicId))
            }
            val encryptedTopics = ArrayList<EncryptedTopicEntry>()
            for (topic in response.encryptedTopics) {
                val encryptedTopic = topic.encryptedTopic
                val keyIdentifier = topic.keyIdentifier
                val encapsulatedKey = topic.encapsulatedKey
                encryptedTopics.add(EncryptedTopicEntry(encryptedTopic, keyIdentifier, encapsulatedKey))
            }
            return TopicsResult(topics, encryptedTopics)
        }


        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: ByteArrayOutputStream) {
            // Reads in 8192-byte chunks until read returns -1. A read of 0 bytes writes nothing
            // and loops again. Neither stream is closed here.
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }


        /**
         * Pairs with throwOnFailure: a value built here makes that call rethrow exception.
         */
        @JvmStatic
        fun createFailure(exception: Throwable): Failure {
            return Failure(exception)
        }

        /**
         * A null handler yields null instead of a proxy. Otherwise type must be an interface,
         * since Proxy.newProxyInstance rejects classes. The proxy is defined in AppHelpers' class
         * loader, so the interface must be visible from it.
         */
        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            return type.cast(
                Proxy.newProxyInstance(
                    AppHelpers::class.java.classLoader,
                    arrayOf(type), handler
                )
            )
        }

        // CompatWrapper asks for the proxy as the interface type it passes.
        @JvmStatic
        @JvmName("createTypedProxy")
        @Suppress("UNCHECKED_CAST")
        fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T = createProxy(type as Class<*>, handler) as T

        /**
         * The key is underscore-joined parts in a fixed order: name, qualifier, scope, Expect,
         * Actual. Parts that are null are dropped, so no empty segment or doubled underscore
         * appears.
         */
        @JvmStatic
        fun buildDefinitionKey(definition: Definition): String {
            val nameKey = NameText.toKeyPart(KeyText.normalize(definition.packageName)) +
                    NameFormat.format(definition.name)
            val qualifier = definition.qualifier
            var qualifierKey: String? = null
            if (qualifier != null) {
                // A dotted qualifier has its segments transformed and concatenated with no
                // separator. An undotted one is used as is: qualifier "main" becomes "Q_main".
                qualifierKey = "Q_" + if (qualifier.contains(".", false)) {
                    qualifier.split(".").joinToString("", transform = PartTransforms(7))
                } else qualifier
            }
            var receiverTypeKey: String? = null
            val scope = definition.scope
            // The scope contributes an S_ part only when both its qualified name and the
            // normalised form of that name are non-null.
            if (scope != null) {
                val scopeName = scope.qualifiedName()
                if (scopeName != null) {
                    val scopeKey = KeyText.normalize(scopeName)
                    receiverTypeKey = if (scopeKey != null) "S_$scopeKey" else null
                }
            }
            // A definition that is both expect and actual gets both suffixes, Expect before
            // Actual.
            val expect = if (definition.isExpect) "Expect" else null
            val actual = if (definition.isActual) "Actual" else null
            val parts = listOf<String?>(nameKey, qualifierKey, receiverTypeKey, expect, actual)
            val filtered = parts.filterNotNull()
            return filtered.joinToString("_")
        }

        /**
         * Unlike buildDefinitionKey, normalisation is applied to the whole joined key, including
         * the "." between owner and member name and any Expect or Actual suffix.
         */
        @JvmStatic
        fun buildMemberKey(member: MemberDefinition): String {
            val canonical = NameText.toKeyPart(member.owner) + "." + member.name
            val expect = if (member.isExpect) "Expect" else null
            val actual = if (member.isActual) "Actual" else null
            val parts = listOf<String?>(canonical, expect, actual).filterNotNull()
            return KeyText.normalize(parts.joinToString("_"))
        }

        // Runs every collected action; the first failure is thrown after all ran, later ones are suppressed into it.
        @JvmStatic
        suspend fun forEachSuspending(list: List<*>, api: DataInitializer) {
            // The actions are only collected during update and all run after it returns, one at a
            // time in collection order, each awaited before the next starts.
            val actions = ArrayList<suspend () -> Unit>()
            api.update(ActionCollector(list, actions, null))
            var failure: Throwable? = null
            for (action in actions) {
                try {
                    action()
                } catch (e: Throwable) {
                    if (failure == null) {
                        failure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }


        @JvmStatic
        fun getViewTagState(view: View): ViewTagState {
            // The state is created once per view and kept in the view's tag under this id. Later
            // calls return that same object, so changes made through it persist across calls.
            var state = view.getTag(2131296739) as ViewTagState?
            if (state == null) {
                state = ViewTagState()
                view.setTag(2131296739, state)
            }
            return state
        }


        /**
         * Plain value equality of two primitives; no packed-half comparison is involved.
         */
        @JvmStatic
        fun isSameLong(first: Long, second: Long): Boolean {
            return first == second
        }


        /**
         * Counterpart of addUnique: ArrayList.remove removes only the first equal element. A list
         * left empty is replaced by null in the result so the caller can drop it. A null list
         * stays null.
         */
        @JvmStatic
        fun removeFromList(element: Any?, list: ArrayList<Any?>?): ArrayList<Any?>? {
            var arrayList = list
            if (list != null) {
                list.remove(element)
                if (list.isEmpty()) {
                    arrayList = null
                }
            }
            return arrayList
        }


        // Walks the modifier chain for the first node of kind 8.
        @JvmStatic
        fun resolveNodeDelegate(layoutNode: UiNode, mergingEnabled: Boolean): SemanticsTreeNode {
            // Assumes the chain has a head node, and throws through !! if it does not.
            var currentSelf: ModifierNode? = layoutNode.chain.head as ModifierNode
            var found: ModifierNode? = null
            val traverseKind = 8
            // aggregateChildKindSet of a node covers it and every node after it in the chain, so a
            // missing bit here means no node carries kind 8 and the walk is skipped.
            if ((currentSelf!!.aggregateChildKindSet and traverseKind) != 0) {
                outer@ while (currentSelf != null) {
                    if ((currentSelf.kindSet and traverseKind) != 0) {
                        var current: ModifierNode? = currentSelf
                        var stack: NodeVector? = null
                        // Depth-first walk over a node and its delegates. A SemanticsHolder ends
                        // the whole search, and a delegating node is expanded into its delegates
                        // that carry the bit.
                        while (current != null) {
                            if (current is SemanticsHolder) {
                                found = current
                                break@outer
                            }
                            if ((current.kindSet and traverseKind) != 0 && current is DelegatingModifier) {
                                var delegateCount = 0
                                var next: ModifierNode? = current.delegate
                                while (next != null) {
                                    if ((next.kindSet and traverseKind) != 0) {
                                        // With one matching delegate, the walk moves straight to
                                        // it and needs no stack. From the second one on, the
                                        // current node and each further match are pushed, and the
                                        // walk resumes from the stack.
                                        if (++delegateCount == 1) {
                                            current = next
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(next)
                                        }
                                    }
                                    next = next.child
                                }
                                if (delegateCount == 1) {
                                    continue
                                }
                            }
                            // When the stack is empty or was never created, pop is expected to
                            // return null, which ends the inner walk for this chain node.
                            current = NodeTraversal.pop(stack)
                        }
                    }
                    // Stops moving down the chain once no later node can carry the bit, instead of
                    // visiting every remaining node.
                    if ((currentSelf.aggregateChildKindSet and traverseKind) == 0) break
                    currentSelf = currentSelf.child
                }
            }
            // Precondition: the chain holds a semantics holder, or this !! throws. When the node
            // has no collapsed configuration, an empty one is used.
            val delegate = found!!
            val modifier = delegate.node
            val config = layoutNode.collapsedConfig() ?: SemanticsConfig()
            return SemanticsTreeNode(modifier, mergingEnabled, layoutNode, config)
        }

        // Same walk as resolveNodeDelegate, but only accepts holders that merge their descendants.
        @JvmStatic
        fun findMergingSemantics(layoutNode: UiNode): SemanticsHolder? {
            // Same head precondition and chain pruning as resolveNodeDelegate.
            var currentSelf: ModifierNode? = layoutNode.chain.head as ModifierNode
            var found: ModifierNode? = null
            val traverseKind = 8
            if ((currentSelf!!.aggregateChildKindSet and traverseKind) != 0) {
                outer@ while (currentSelf != null) {
                    if ((currentSelf.kindSet and traverseKind) != 0) {
                        var current: ModifierNode? = currentSelf
                        var stack: NodeVector? = null
                        while (current != null) {
                            // A holder that does not merge its descendants is not a match, and its
                            // delegates are not expanded either; the walk continues from the
                            // stack.
                            if (current is SemanticsHolder) {
                                if (current.mergesDescendants()) {
                                    found = current
                                    break@outer
                                }
                            } else if ((current.kindSet and traverseKind) != 0 && current is DelegatingModifier) {
                                var delegateCount = 0
                                var next: ModifierNode? = current.delegate
                                while (next != null) {
                                    if ((next.kindSet and traverseKind) != 0) {
                                        if (++delegateCount == 1) {
                                            current = next
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(next)
                                        }
                                    }
                                    next = next.child
                                }
                                if (delegateCount == 1) {
                                    continue
                                }
                            }
                            current = NodeTraversal.pop(stack)
                        }
                    }
                    if ((currentSelf.aggregateChildKindSet and traverseKind) == 0) break
                    currentSelf = currentSelf.child
                }
            }
            // Unlike resolveNodeDelegate this returns null rather than throwing when no merging
            // holder exists.
            return found as SemanticsHolder?
        }

        @JvmStatic
        fun scanViewParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
            // The loop only runs when a connection exists and the editor info carries no hint
            // text. It climbs parents until it reaches one that is not a View.
            if (connection != null && info.hintText == null) {
                var viewParent: ViewParent? = view.parent
                while (viewParent is View) {
                    viewParent = viewParent.parent
                }
            }
        }

        /**
         * Membership test against four fixed values; the order of the list does not matter, and
         * any other value returns false.
         */
        @JvmStatic
        fun isKnownFlag(i: Int): Boolean {
            return listOf(
                4,
                -2,
                8,
                1
            ).contains(i)
        }

    }

    /**
     * A no-op by default, so subclasses only override it when they react to activation.
     */
    open fun setActive(active: Boolean) {}

    /**
     * Ignores its argument and always answers with the current system time in milliseconds.
     */
    override fun getTimestamp(value: Any?): Long {
        // reading the field makes sure the time utilities are initialized
        val reference = DateTimeUtils.SYSTEM_MILLIS_PROVIDER
        return System.currentTimeMillis()
    }

    /**
     * Ignores its argument and returns the ISO chronology from ISOChronology.getInstance, which
     * uses the default time zone.
     */
    override fun chronology(value: Any?): Chronology {
        // reading the field makes sure the time utilities are initialized
        val reference = DateTimeUtils.SYSTEM_MILLIS_PROVIDER
        return ISOChronology.getInstance()
    }

    override fun toString(): String {
        // Only kind 23 gets the Converter[...] form, showing the supported type's name or "null".
        // Any other kind uses the default Object string.
        return when (kind) {
            23 -> Helpers.concat(
                StringBuilder("Converter["),
                if (supportedType() == null) "null" else supportedType()!!.name,
                "]"
            )
            else -> super.toString()
        }
    }

    /**
     * Accepts null, so implementations must handle a missing label.
     */
    abstract fun setLabel(label: String?)

    abstract fun reset()

    abstract fun isReady(): Boolean

    abstract fun onDetach()

    /**
     * start tells the implementation whether the change is a start (true) or not (false).
     */
    abstract fun onStateChanged(start: Boolean)


}
