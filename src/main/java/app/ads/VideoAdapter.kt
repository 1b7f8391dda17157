/*
 * Shows a list of videos with a native ad row at every sixth position after the first, the same
 * layout rule that RingtoneAdapter uses. Each video row binds its item, a thumbnail loaded through
 * ImageLoader, a like icon and count, and two ActionClickListener buttons. Kind 0 opens the item's
 * videoUrl and kind 1 shares it. Ad rows request a new native ad on every bind, and rowAds
 * destroys the ad that a row replaces. Track rows find their item by subtracting the ad rows above
 * their position.
 */
package app.ads

import adrequest.AdRequestFactory
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.ui.VideosItemBindingImpl
import app.ui.NativeAdItemBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dallelia.ahlyringtones.R
import model.ItemModel

/*--------------------------------------------------------------------------------------------------------
Video adapter for RecyclerView control all videos items and actions inside its layout item and native ad card
----------------------------------------------------------------------------------------------------------*/
class VideoAdapter(val activity: FragmentActivity, val videoList: List<ItemModel>) :  RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * The highest position animated so far. Starting at -1 lets position 0 animate on its first
     * bind.
     */
    var lastAnimatedPosition = -1
    var nativeAd: NativeAd? = null



    /*-----------------------------------------------------------------------------
                                   Load Add When Scroll down
    --------------------------------------------------------------------------------*/

    /** The ad each ad row shows: a row's next ad destroys the one it replaces. */
    private val rowAds = HashMap<NativeAdViewHolder, NativeAd>()

    /**
     * Requests one native ad for the row each time an ad holder is bound. The ad is placed in the
     * row only when the load succeeds.
     */
    private fun loadNativeAd(viewHolder: NativeAdViewHolder){
        try {

            val builder = AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))
            builder.forNativeAd({
                ad ->
                val view  = viewHolder.binding.adView
                view.bodyView = viewHolder.binding.adBody
                view.headlineView= viewHolder.binding.adHeadline
                view.mediaView = viewHolder.binding.adMedia
                // Only the most recently loaded ad is kept here; the row's earlier ad is destroyed.
                nativeAd = ad
                rowAds.put(viewHolder, ad)?.destroy()
                view.setNativeAd(ad)
                viewHolder.bind()

            })

            // Set options for video controls by start ads
            val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()

            val options = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
            builder.withNativeAdOptions(options)

            // The listener is empty, so a failed load leaves the row as it was.
            val adLoader = builder.withAdListener(object : AdListener() {

            }).build()

            adLoader.loadAd(AdRequestFactory.create())

        }catch (e:Exception){e.printStackTrace()}
    }

    /*--------------------------------------------------------------------------------------------------
                                               View Types
    -------------------------------------------------------------------------------------------------------*/

    override fun getItemViewType(position: Int): Int = if(position%6 == 0 && position !=0) 1 else 0


    /*--------------------------------------------------------------------------------------------------
                                               Create View Holders
    --------------------------------------------------------------------------------------------------*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            // View type 1 from getItemViewType gets the ad layout, and every other type gets the
            // video layout.
            return if(viewType == 1) {
                val adBinding:NativeAdItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.native_ad_item, parent, false)
                NativeAdViewHolder(adBinding)
            }else{
                val binding:VideosItemBindingImpl = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.videos_item, parent, false)
                VideoViewHolder(binding)
            }

    }
    /*--------------------------------------------------------------------------------------------------
                                              Bind View Holders
     -----------------------------------------------------------------------------------------------------*/
    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        try {
            if(holder is VideoViewHolder) {

                val holderView = holder.itemView
                // Set Item layout Animation
                try {
                    // Only positions beyond the furthest one bound so far slide in, so scrolling
                    // back up shows rows without animation.
                    if (position > lastAnimatedPosition) {
                        val animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left)
                        holderView.startAnimation(animation)
                        lastAnimatedPosition = position
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // the ad cells before position take no item of videoList
                val item = videoList[position - position / 6]
                val binding = holder.binding
                // The same item fills both the item and video variables of the layout.
                binding.item = item
                binding.video = item


                val likesTextView = holder.binding.likesTextView

                // The font is read from the app's assets on every bind of a video row.
                val typeface = Typeface.createFromAsset(activity.assets, "fonts/HelveticaNeueLT_W20_75_Bold.ttf")
                holder.binding.setTypeface(typeface)

                val imageLoader = ImageLoader.get()
                // The starter_screen placeholder shows until the thumbnail arrives, and noFade
                // shows the image without a fade-in.
                val options = imageLoader.load(item.imageUrl)
                options.placeholderResId = R.drawable.starter_screen
                options.noFade = true
                options.into(holder.binding.thumbnail, app.compat2.CompatWrapper(holder,6))

                // The listeners are rebuilt on every bind, so a recycled row acts on its current
                // item.
                holder.binding.infoButton.setOnClickListener(ActionClickListener(this, item, 0))
                holder.binding.shareButton.setOnClickListener(ActionClickListener(this, item, 1))


                // Like button

                if (item.isLiked) holder.binding.likeIcon.setImageResource(R.drawable.ic_heart_black_24dp)
                else if (!item.isLiked) holder.binding.likeIcon.setImageResource(R.drawable.ic_heart_after_like_black_24dp)

                // an item without a like count has no likes
                if ((item.likeCount?.toLong() ?: 0) > 0)
                    likesTextView.visibility = View.VISIBLE
                else
                    likesTextView.visibility = View.GONE

                holder.binding.likeIcon.setOnClickListener(ClickHandler(this, holder, position, 4))
            }else if(holder is NativeAdViewHolder) loadNativeAd(holder)

        }catch (e: Exception){e.printStackTrace()}

    }

    /**
     * One ad row for each five videos after the first two. Eight videos give 8 + 6 / 5 = 9 rows,
     * with an ad at 6, and positions 7 and 8 show videos 6 and 7.
     */
    override fun getItemCount(): Int = videoList.size + (videoList.size - 2) / 5







}
