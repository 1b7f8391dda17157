package app.ads

import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.NewsItemBinding
import com.dallelia.ahlyringtones.R

/** A news row of NewsAdapter (news_item). */
class NewsViewHolder(val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A news row's favourite button (hidden: no row click is wired to it). */
val NewsItemBinding.favoriteButton: ImageButton
    get() = root.findViewById(R.id.favoriteButton)
