/*
 * Wraps a `Function1` as a LiveData `Observer` and exposes it through `FunctionAdapter`, so
 * equality follows the wrapped function rather than the wrapper. `kind` only chooses which type
 * the delegate is cast to; every branch of each method does the same work. Two wrappers around
 * equal delegates are equal, and `hashCode` is the delegate's hash, which keeps the two
 * consistent.
 */
package app.ads

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

import app.ui.dispatch.DispatchingFunction
import app.ui.listeners.StartupActionHandler
import app.ui2.TracksCallback

public class ForwardingObserver(
    val delegate: Function1<*, *>,
    val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    /**
     * Kinds 0 and 2 both expect a `DispatchingFunction`. A delegate of another type makes the cast
     * throw `ClassCastException` here and in `onChanged`.
     */
    public override fun getFunctionDelegate(): kotlin.Function<*> = when (kind) {
        0 -> delegate as DispatchingFunction
        1 -> delegate as StartupActionHandler
        2 -> delegate as DispatchingFunction
        else -> delegate as TracksCallback
    }

    public override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (delegate as DispatchingFunction).invoke(value)
            1 -> (delegate as StartupActionHandler).invoke(value)
            2 -> (delegate as DispatchingFunction).invoke(value)
            else -> (delegate as TracksCallback).invoke(value)
        }
    }

    /**
     * Any `Observer` that is also a `FunctionAdapter` matches if its delegate equals this one,
     * whatever its `kind` or class.
     */
    public override fun equals(other: Any?): Boolean = when (kind) {
        0 -> (other) is Observer<*> && (other) is FunctionAdapter && (delegate == (other as FunctionAdapter).getFunctionDelegate())
        1 -> (other) is Observer<*> && (other) is FunctionAdapter && (delegate == (other as FunctionAdapter).getFunctionDelegate())
        2 -> (other) is Observer<*> && (other) is FunctionAdapter && (delegate == (other as FunctionAdapter).getFunctionDelegate())
        else -> (other) is Observer<*> && (other) is FunctionAdapter && (delegate == (other as FunctionAdapter).getFunctionDelegate())
    }

    public override fun hashCode(): Int = when (kind) {
        0 -> delegate.hashCode()
        1 -> delegate.hashCode()
        2 -> delegate.hashCode()
        else -> delegate.hashCode()
    }

}
