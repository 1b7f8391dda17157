// Stand-in: the show-keyboard action of androidx.core's SoftwareKeyboardControllerCompat under its shrunk name (posted by
// app/compat2/CompatWrapper.kt).
package androidx.core.view

import android.view.View
import android.view.inputmethod.InputMethodManager

class A_2(val kind: Int, val view: View) : Runnable {
    override fun run() {
        view.context.getSystemService(InputMethodManager::class.java).showSoftInput(view, 0)
    }
}
