// Stand-in: appcompat's cascading menu popup internals under their shrunk names (used by app/compat2/CompatWrapper.kt):
// o_2 is MenuBuilder, q_2 MenuItemImpl, i_2 the popup (f its handler, i its open menus), h_2 one open menu (b), g_2 the
// delayed hover action, which runs the hovered item's action in its menu.
package androidx.appcompat.view.menu

import android.os.Handler

typealias o_2 = MenuBuilder

typealias q_2 = MenuItemImpl

interface i_2 {
    val f: Handler
    val i: List<*>
}

interface h_2 {
    val b: o_2?
}

class g_2(val hoverListener: Any, val next: h_2?, val item: q_2?, val menu: o_2?, val kind: Int) : Runnable {
    override fun run() {
        if (item != null && item.isEnabled && item.hasSubMenu()) {
            menu?.performItemAction(item, 4)
        }
    }
}
