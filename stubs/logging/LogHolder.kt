// Stand-in for Timber's Forest under an invented name: the trees planted as the merged Tree class of
// app/compat2/CompatWrapper.kt (none is planted; the app logs through Timber itself).
package logging

import app.compat2.CompatWrapper

object LogHolder {
    @JvmField
    val trees = ArrayList<CompatWrapper>()
}
