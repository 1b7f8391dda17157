package app.ads

import androidx.recyclerview.widget.RecyclerView
import app.ui.FrameCardBaseBinding

/**
 * A native ad row (native_ad_item) of the track, ringtone and video lists. The adapters fill its ad view when an ad
 * arrives, then bind() shows what they set at once.
 */
class AdBindingHolder(val adBinding: FrameCardBaseBinding) : RecyclerView.ViewHolder(adBinding.root) {

    /** The row's binding, under the name the music list reads it by. */
    val binding: FrameCardBaseBinding
        get() = adBinding

    fun bind() {
        adBinding.executePendingBindings()
    }
}

/** The ad row under the names the music and video lists give it. */
typealias AdCellHolder = AdBindingHolder
typealias AdCellState = AdBindingHolder
