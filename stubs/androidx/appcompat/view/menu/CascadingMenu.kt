// Stand-in: appcompat's cascading menu popup internals, as app/compat2/CompatWrapper.kt (its hover listener) reads them:
// i_2 is CascadingMenuPopup (its sub-menu hover handler and its open menus), h_2 one open menu (CascadingMenuInfo), g_2
// the delayed hover action, which runs the hovered item's action in its menu. The served popup and its menu info are
// package-private, so the stand-ins keep other class names than theirs.
package androidx.appcompat.view.menu

import android.os.Handler
import android.view.MenuItem

interface i_2 {
    val mSubMenuHoverHandler: Handler
    val mShowingMenus: List<*>
}

interface h_2 {
    val menu: MenuBuilder?
}

class g_2(val hoverListener: Any, val next: h_2?, val item: MenuItem?, val menu: MenuBuilder?, val kind: Int) : Runnable {
    override fun run() {
        if (item != null && item.isEnabled && item.hasSubMenu()) {
            menu?.performItemAction(item, 4)
        }
    }
}
