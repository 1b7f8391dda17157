package app.ads

import androidx.recyclerview.widget.RecyclerView
import app.ui.NativeAdItemBinding

/**
 * A native ad row (native_ad_item) of the lists. The track, ringtone and video lists fill its ad view when an ad
 * arrives, then bind() shows what they set at once.
 */
class NativeAdViewHolder(val binding: NativeAdItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.executePendingBindings()
    }
}
