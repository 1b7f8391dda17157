package app.ads

import adrequest.AdRequestFactory
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.NativeAdItemBinding
import app.ui.ImageHolderBinding
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.imageloader.ImageLoader
import model.ImageItem
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.activity.ImageActivity

/**
 * The ad slots stand between the images, so every entry of imageEntities is shown.
 */
class ImageFeedAdapter(
    val context: Context,
    private val imageEntities: List<ImageItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the most recently loaded ad; each ad slot overwrites it.
     */
    var nativeAd: NativeAd? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when(viewType){
            1 -> {
                // The ad layout is inflated with the parent's context, not this.context.
                val binding: NativeAdItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.native_ad_item, parent, false)
                NativeAdViewHolder(binding)
            }
            else -> {
                val binding: ImageHolderBinding = DataBindingUtil.inflate(inflater, R.layout.category_images_item, parent, false)
                ImageHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        // one ad slot at every sixth position that an image still follows
        return imageEntities.size + (imageEntities.size - 2) / 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ImageHolder) {
                // the ad slots before position take no entry of imageEntities
                val imageItem =
                    imageEntities[position - position / 6]
                val imageLoader = ImageLoader.get()
                val imageReq = imageLoader.load(imageItem.url)
                imageReq.placeholderResId = R.drawable.shape_placeholder
                imageReq.fitToTarget = true
                val binding = holder.binding
                imageReq.into(binding.imageView, null)

                // Opens the image viewer with this item under the "image" extra that it reads.
                binding.imageView.setOnClickListener {
                    context.startActivity(
                        Intent(
                            context,
                            ImageActivity::class.java
                        ).putExtra("image", imageItem)
                    )
                }
            } else if(holder is NativeAdViewHolder){
                // A new ad request goes out each time an ad slot is bound, including rebinding a
                // recycled holder while scrolling.
                loadNativeAd(holder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // every sixth row after the first one shows a native ad
    override fun getItemViewType(position: Int): Int {
        // With 14 images, positions 6 and 12 are ads and the images fill the other 14 (0 to 15).
        return if(position % 6 == 0 && position != 0){
            1
        } else {
            0
        }
    }

    /** The ad each ad row shows: a row's next ad destroys the one it replaces. */
    private val rowAds = HashMap<NativeAdViewHolder, NativeAd>()

    private fun loadNativeAd(holder: NativeAdViewHolder){
        try {
            // The ad unit id is read from the R.string.blank_string resource.
            val builder = AdLoader.Builder(context, context.getString(R.string.blank_string))
            // Runs later, outside this try: the ad goes into an ad view in the card.
            builder.forNativeAd {
                nativeAd = it
                rowAds.put(holder, it)?.destroy()

                val binding = holder.binding
                binding.adView.setNativeAd(nativeAd!!)
            }

            // Video ads start muted.
            val videoOptions: VideoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()

            val adOptions: NativeAdOptions =
                NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            builder.withNativeAdOptions(adOptions)

            // Type 0 is what makes NativeAdListener cast this back to ImageFeedAdapter.
            val adLoader: AdLoader = builder.withAdListener(NativeAdListener(
                0,this
            )).build()

            adLoader.loadAd(AdRequestFactory.create())
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

}
