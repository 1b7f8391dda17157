// Stand-in: androidx.core's SoftwareKeyboardControllerCompat.Impl30 under its shrunk name (built by
// app/compat2/CompatWrapper.kt): the view (c) or the insets controller (d) it works through.
package androidx.core.view

import android.view.View
import android.view.WindowInsetsController

class C_2(view: View?, val kind: Int) {
    @JvmField
    var c: View? = view

    @JvmField
    var d: WindowInsetsController? = null
}
