// Timber (served) under its shrunk name, as MainActivityCallbacks calls it: a is its Forest, whose w is tag.
package R4

import timber.log.Timber

object a_2 {
    @JvmField
    val a = Forest()

    class Forest internal constructor() {
        fun w(tag: String): Timber.Tree = Timber.tag(tag)
    }
}
