package app.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * The function takes what the LiveData holds, of whatever type it declares (a news list, a loading flag ...).
 */
@Suppress("UNCHECKED_CAST")
internal class ObserverFunctionWrapper(
    private val function: (Nothing) -> Any?,
    private val kind: Int
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }

    /**
     * Equality and hash follow only the wrapped function, not kind. LiveData therefore treats two
     * wrappers of one function as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
