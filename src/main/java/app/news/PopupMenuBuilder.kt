package app.news

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.dallelia.ahlyringtones.R
import ui.PopupContentBindingImpl

/**
 * A menu of icon entries (a ringtone's "set as" choices) shown in a popup under its anchor: one popup_content row per
 * item, in the order added. Tapping a row closes the menu and hands the row's item id to the listener.
 */
class PopupMenuBuilder(private val context: Context) {

    private val items = ArrayList<PopupMenuItem>()
    private var listener: ((Int) -> Unit)? = null

    fun addItem(item: PopupMenuItem): PopupMenuBuilder {
        items.add(item)
        return this
    }

    fun setListener(listener: (Int) -> Unit): PopupMenuBuilder {
        this.listener = listener
        return this
    }

    fun show(anchor: View): PopupWindow {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val inflater = LayoutInflater.from(context)
        for (item in items) {
            val row: PopupContentBindingImpl = DataBindingUtil.inflate(inflater, R.layout.popup_content, list, false)
            row.imageView.setImageDrawable(item.icon)
            row.labelView.text = item.title
            row.root.setOnClickListener {
                popup.dismiss()
                listener?.invoke(item.id)
            }
            list.addView(row.root)
        }
        popup.showAsDropDown(anchor)
        return popup
    }
}
