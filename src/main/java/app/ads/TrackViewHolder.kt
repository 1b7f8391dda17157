package app.ads

import androidx.recyclerview.widget.RecyclerView
import app.ui.MusicItemBinding

/** A track row of the music list (music_item): TrackAdapter binds it and its DeferredTask (type 0) updates its progress. */
class TrackViewHolder(val binding: MusicItemBinding) : RecyclerView.ViewHolder(binding.root)
