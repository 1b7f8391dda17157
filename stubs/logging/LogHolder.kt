// The app's name for Timber (served, timber.log.Timber): logger is Timber's Forest and tag(...) Timber.tag(...). It is
// also called app.log.LogHolder; R4.a_2 and g2.j_2 are shrunk forms. trees holds the merged Tree class of
// app/compat2/CompatWrapper.kt as the folded-in library code plants it (none is planted; the app logs through Timber).
package logging

import app.compat2.CompatWrapper
import timber.log.Timber

object LogHolder {
    @JvmField
    val trees = ArrayList<CompatWrapper>()

    val logger: Timber.Forest
        get() = Timber.Forest

    fun tag(tag: String): Timber.Tree = Timber.tag(tag)
}
