package app.ads

import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.ToolbarBaseBinding2
import com.dallelia.ahlyringtones.R

/** A news row of NewsAdapter (news_item). */
class NewsViewHolder(val binding: ToolbarBaseBinding2) : RecyclerView.ViewHolder(binding.root)

/** A news row's favourite button (hidden: no row click is wired to it). */
val ToolbarBaseBinding2.favoriteButton: ImageButton
    get() = root.findViewById(R.id.favoriteButton)
