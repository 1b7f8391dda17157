// The app's name for joining two coroutine contexts (kotlin's CoroutineContext.plus).
package context

import kotlin.coroutines.CoroutineContext

object ContextCombiner {
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
