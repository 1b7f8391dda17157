// The app's name for kotlinx.coroutines' Dispatchers (served): background is Dispatchers.Default.
package tasks

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    val background: CoroutineDispatcher
        get() = Dispatchers.Default
}
