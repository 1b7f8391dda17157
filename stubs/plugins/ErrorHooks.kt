// Stand-in for RxJava 2's fatal-error check and error hook under an invented name (used by app/compat2/CompatWrapper.kt),
// handing on to Exceptions and RxJavaPlugins.
package plugins

import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins

object ErrorHooks {
    @JvmStatic
    fun throwIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)

    @JvmStatic
    fun reportError(error: Throwable) = RxJavaPlugins.onError(error)
}
