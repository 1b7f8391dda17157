package app.news

import android.graphics.drawable.Drawable

/** An entry of a PopupMenuBuilder menu: the id handed to its listener, the label and the icon beside it. */
data class PopupMenuItem(val id: Int, val title: String, val icon: Drawable?)
