// Timber's forest of planted trees (served, timber.log.Timber) as the Timber code folded into app/compat2/CompatWrapper.kt
// reads it: trees holds its merged Tree class (none is planted; the app logs through Timber itself).
package logging

import app.compat2.CompatWrapper

object LogHolder {
    @JvmField
    val trees = ArrayList<CompatWrapper>()
}
