// Stand-in: androidx.core's SoftwareKeyboardControllerCompat.Impl30 (nested and package-private; built by
// app/compat2/CompatWrapper.kt): the view (mView) or the insets controller (mWindowInsetsController) it works through.
package androidx.core.view

import android.view.View
import android.view.WindowInsetsController

class Impl30(view: View?, val kind: Int) {
    @JvmField
    var mView: View? = view

    @JvmField
    var mWindowInsetsController: WindowInsetsController? = null
}
