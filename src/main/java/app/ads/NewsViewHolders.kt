package app.ads

import androidx.recyclerview.widget.RecyclerView
import app.ui.FrameCardBaseBinding
import app.ui.ToolbarBaseBinding2
import com.dallelia.ahlyringtones.R
import com.google.android.gms.ads.nativead.NativeAdView

/** A news row of NewsAdapter (news_item). */
class NewsViewHolder(val binding: ToolbarBaseBinding2) : RecyclerView.ViewHolder(binding.root)

/** A native ad row of NewsAdapter (native_ad_item). */
class NativeAdViewHolder(val binding: FrameCardBaseBinding) : RecyclerView.ViewHolder(binding.root)

/** The native ad view of an ad row, in its frame. */
val FrameCardBaseBinding.ad: NativeAdView
    get() = root.findViewById(R.id.nativeAdSlot)
