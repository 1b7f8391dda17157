// Stand-ins: kotlinx.coroutines under the shrunk names that library code folded into the app uses: C_2 a coroutine
// scope, F_2.c CoroutineScope(context), F_2.f async, P_2.a Dispatchers.Default.
package b4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

interface C_2 : CoroutineScope

object F_2 {
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun <T> f(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> = scope.async(block = block)
}

object P_2 {
    val a: CoroutineDispatcher = Dispatchers.Default
}
