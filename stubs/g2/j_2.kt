// Timber's logging calls (served) under their shrunk names, as MainActivityCallbacks calls them after the shrinker
// took their messages: o logs at debug level and p at error level what is left of the message, its arguments.
package g2

import timber.log.Timber

object j_2 {
    @JvmStatic
    fun o(vararg args: Any?) {
        Timber.d(args.joinToString(" "))
    }

    @JvmStatic
    fun p(args: Array<Any>) {
        Timber.e(args.joinToString(" "))
    }
}
