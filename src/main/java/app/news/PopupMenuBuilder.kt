package app.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Menu
import android.view.View
import android.widget.PopupMenu

/** One entry of a PopupMenuBuilder's menu: the id its listener receives, its title and its icon. */
class PopupMenuItem(val id: Int, val title: String, val icon: Drawable?)

/**
 * A popup menu with icons, anchored to a view (the ringtone row's "set as" menu): its items in the order added, and a
 * listener that receives the id of the item chosen.
 */
class PopupMenuBuilder(private val context: Context) {
    private val items = ArrayList<PopupMenuItem>()
    private var listener: ((Int) -> Unit)? = null

    fun addItem(item: PopupMenuItem): PopupMenuBuilder = apply { items.add(item) }

    fun setListener(listener: (Int) -> Unit): PopupMenuBuilder = apply { this.listener = listener }

    fun show(anchor: View): PopupMenu {
        val popup = PopupMenu(context, anchor)
        items.forEachIndexed { order, item ->
            popup.menu.add(Menu.NONE, item.id, order, item.title).icon = item.icon
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popup.setForceShowIcon(true)
        popup.setOnMenuItemClickListener { menuItem ->
            listener?.invoke(menuItem.itemId)
            true
        }
        popup.show()
        return popup
    }
}
