// The app's name for RxJava 2's CompositeDisposable, whose state the app reads directly (NewsRequests.cancelSubscription
// empties it by hand: the disposed flag, the resources set and disposeAll), so it is written out here on RxJava's
// OpenHashSet.
package app.subscription

import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.disposables.DisposableContainer
import io.reactivex.internal.util.OpenHashSet

class SubscriptionHolder : Disposable, DisposableContainer {
    @Volatile
    @JvmField
    var disposed = false

    /** The disposables held, created with the first one; null once disposed or cleared. */
    @JvmField
    var resources: OpenHashSet<Disposable>? = null

    /** Holds [d], or disposes it at once when this holder is already disposed. */
    override fun add(d: Disposable): Boolean {
        if (!disposed) {
            synchronized(this) {
                if (!disposed) {
                    val set = resources ?: OpenHashSet<Disposable>().also { resources = it }
                    set.add(d)
                    return true
                }
            }
        }
        d.dispose()
        return false
    }

    /** Lets go of [d] and disposes it. */
    override fun remove(d: Disposable): Boolean {
        if (delete(d)) {
            d.dispose()
            return true
        }
        return false
    }

    /** Lets go of [d] without disposing it. */
    override fun delete(d: Disposable): Boolean {
        if (disposed) return false
        synchronized(this) {
            if (disposed) return false
            return resources?.remove(d) ?: false
        }
    }

    /** Disposes what is held; the holder takes new disposables afterwards. */
    fun clear() {
        if (disposed) return
        val set = synchronized(this) {
            if (disposed) return
            resources.also { resources = null }
        }
        disposeAll(set)
    }

    override fun dispose() {
        if (disposed) return
        val set = synchronized(this) {
            if (disposed) return
            disposed = true
            resources.also { resources = null }
        }
        disposeAll(set)
    }

    override fun isDisposed(): Boolean = disposed

    companion object {
        /** Disposes every member of [set]; their failures are thrown together once all are disposed. */
        @JvmStatic
        fun disposeAll(set: OpenHashSet<Disposable>?) {
            if (set == null) return
            val errors = ArrayList<Throwable>()
            for (member in set.keys()) {
                if (member is Disposable) {
                    try {
                        member.dispose()
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        errors.add(e)
                    }
                }
            }
            when (errors.size) {
                0 -> return
                1 -> throw Exceptions.propagate(errors[0])
                else -> throw CompositeException(errors)
            }
        }
    }
}
