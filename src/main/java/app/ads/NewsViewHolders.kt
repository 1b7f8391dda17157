package app.ads

import android.content.Context
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.ToolbarBaseBinding2
import com.dallelia.ahlyringtones.R
import model.NewsItem

/** A news row of NewsAdapter (news_item). */
class NewsViewHolder(val binding: ToolbarBaseBinding2) : RecyclerView.ViewHolder(binding.root)

// NewsAdapter's rows and properties under the accessor names that ClickHandler's news cases (0 and 1, which nothing
// builds) and ShareClickListener read them by.
fun NewsViewHolder.getBinding(): ToolbarBaseBinding2 = binding

fun NewsAdapter.getNewsItems(): ArrayList<NewsItem> = newsItems

fun NewsAdapter.getContext(): Context = context

fun NewsAdapter.getLoadAds(): Boolean = loadAds

/** A news row's favourite button (hidden: no row click is wired to it). */
val ToolbarBaseBinding2.favoriteButton: ImageButton
    get() = root.findViewById(R.id.favoriteButton)
