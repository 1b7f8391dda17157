// Stand-in: appcompat's MenuItemHoverListener as app/compat2/CompatWrapper.kt implements it under its shrunk name.
package androidx.appcompat.widget

import android.view.MenuItem
import androidx.appcompat.view.menu.o_2
import androidx.appcompat.view.menu.q_2

interface V0_2 {
    fun c(menu: o_2?, item: q_2?)

    fun m(menu: o_2?, item: MenuItem?)
}
