// The app's name for Timber (served, timber.log.Timber): logger is Timber's Forest and tag(...) Timber.tag(...). It is
// also called app.log.LogHolder; R4.a_2 and g2.j_2 are shrunk forms.
package logging

import timber.log.Timber

object LogHolder {
    val logger: Timber.Forest
        get() = Timber.Forest

    fun tag(tag: String): Timber.Tree = Timber.tag(tag)
}
