/*
 * Feeds a RecyclerView with news rows and, unless compact is set, a native ad row at every sixth
 * position after the first. getItemViewType picks each row's kind, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder either starts an ad load for the row or fills the news
 * card and wires its buttons. itemIndex and adCount turn row positions into list indices and must
 * agree with getItemViewType. Clicks go through FragmentNavigator, the activity's NavController or
 * fragment transactions on main_container, and formatRelativeTime turns each item's date into the
 * text the row shows.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupMenu

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.dallelia.ahlyringtones.R
import app.imageloader.ImageLoader
import model.NewsItem
import app.news.FragmentNavigator
import app.news.NewsActivity
import androidx.databinding.DataBindingUtil
import app.ui.NativeAdItemBinding
import app.ui.NewsItemBinding
import app.ui2.NewsTabFragment
import app.ui2.NewsDetailFragment
import app.ui2.NewsFragment
import app.ui2.OfflineFragment
import adrequest.AdRequestFactory

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import org.joda.time.PeriodType

/**
 * Most click paths cast context to AppCompatActivity, FragmentActivity or NewsActivity, so it must
 * be the hosting activity. loadAds sends clicks through FragmentNavigator.showAd, and compact
 * removes the ad rows and the index shift. newsItems is read at bind time and again at click time.
 */
class NewsAdapter(
    val context: Context,
    val newsItems: ArrayList<NewsItem>,
    val loadAds: Boolean,
    private val compact: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the highest row that has already slid in. It starts at -1 so that row 0 animates too.
     * Rows scrolled back into view sit below this mark, so they do not animate again.
     */
    private var lastAnimatedPosition = -1

    /** A source's news: opening an item shows no interstitial first, and ads go between the items. */
    constructor(context: Context, newsItems: List<NewsItem>) : this(context, ArrayList(newsItems), false, false)

    /** The news item shown at a row that is not an ad: the ad rows before it are skipped. */
    private fun itemIndex(position: Int): Int = if (compact) position else position - position / 6

    /** The ad rows among the items' rows (none after the last item). */
    private fun adCount(): Int = if (compact || newsItems.size < 2) 0 else (newsItems.size - 2) / 5

    /**
     * Holds the ad most recently loaded by any row and is shared by all rows. Each load overwrites
     * it without destroying the old ad, because destruction goes only through rowAds.
     */
    @JvmField
    var nativeAd: NativeAd? = null
    /** The ad each ad row shows: a row's next ad destroys the one it replaces. */
    private val rowAds = HashMap<NativeAdViewHolder, NativeAd>()
    /**
     * Starts one asynchronous ad request each time an ad row is bound. The ad arrives later
     * through the listener, which writes into whatever this holder shows at that moment.
     */
    private fun loadNativeAd(holder: NativeAdViewHolder) {
        try {
            // Any failure to build the loader is swallowed by the catch below, so no ad loads.
            val builder = AdLoader.Builder(context, context.getString(R.string.native_app_id))
            builder.forNativeAd(NativeAd.OnNativeAdLoadedListener { ad: NativeAd ->
                try {
                    // Only the most recently loaded ad is kept; each new load replaces the
                    // previous one, and the row's previous ad is destroyed.
                    nativeAd = ad
                    rowAds.put(holder, ad)?.destroy()
                    holder.binding.adView.setNativeAd(ad)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions =
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
            builder.withNativeAdOptions(adOptions)
            // Every listener callback is empty, so a failed load is neither reported nor retried
            // and the row stays without an ad.
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdLoaded() {}

                override fun onAdClicked() {}

                override fun onAdImpression() {}
            }).build()
            // A new loader is built and dropped on every call. Only the listener keeps a link back
            // to the holder.
            adLoader.loadAd(AdRequestFactory.create())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every sixth row except the first is an ad, and never in compact mode. For example,
        // positions 6, 12 and 18 are ads, and the news items fill the rows between them (itemIndex,
        // getItemCount).
        return if (position % 6 == 0 && position != 0 && !compact) 1 else 0
    }

    /**
     * Ad rows only trigger a fresh ad load and return. News rows get their data, images, relative
     * date and click handlers set again on every bind, because holders are recycled. The outer try
     * covers the whole bind, so an exception stops binding partway and leaves the rest of the row
     * showing its previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder !is NewsViewHolder) {
                if (holder is NativeAdViewHolder) {
                    loadNativeAd(holder)
                }
                return
            }
            val itemView = holder.itemView
            try {
                // If the current position is greater than the last animated position,
                if (position > lastAnimatedPosition) {
                    // Create the animation.
                    val slideInLeft =
                        AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)

                    // Start the animation.
                    itemView.startAnimation(slideInLeft)

                    // Update the last animated position.
                    lastAnimatedPosition = position
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Ad rows before this row are skipped. For example, with ads at rows 6 and 12, row 13
            // reads item 13 - 13/6 = 11.
            val newsItem = newsItems[itemIndex(position)]
            val datetime: String? = newsItem.date
            // The row shows the date as relative time and the item keeps its date. A null date
            // throws here and leaves the row partly bound.
            val relativeTime = formatRelativeTime(datetime!!)
            // Pending bindings are applied at once, so anything the layout sets from the model is
            // in place before the manual text and typeface below.
            holder.binding.setModel(newsItem)
            holder.binding.executePendingBindings()
            holder.binding.artistView.text = relativeTime
            holder.binding.setTypeface(FragmentNavigator.loadFontTypeface(context))
            // With loadAds the cover tap goes through showAd with this holder and item. Otherwise
            // it opens NewsDetailFragment through openFragment.
            holder.binding.coverView.setOnClickListener { v: View? ->
                if (loadAds) {
                    // The click handlers need context to be an AppCompatActivity. They run outside the bind try
                    // block, so a failed cast is not caught there.
                    FragmentNavigator.showAd((context as AppCompatActivity), holder, newsItem)
                } else {
                    openFragment(NewsDetailFragment(), newsItem)
                }
            }
            holder.binding.durationView.setOnClickListener { v: View? ->
                if (loadAds) {
                    FragmentNavigator.showAd((context as AppCompatActivity), holder, newsItem)
                } else {
                    openFragment(NewsDetailFragment(), newsItem)
                }
            }
            // The bundle's position is the adapter row captured at bind time, not the list index.
            // The item is read from the list again when the click happens. A context that is not a
            // NewsActivity, or a null controller, throws and is caught here.
            holder.binding.cardView.setOnClickListener { v: View ->
                try {
                    val navController: NavController =
                        (context as NewsActivity?)!!.getNavController()!!
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    bundle.putBoolean("watch", false)
                    bundle.putParcelable("newsItem", newsItems[itemIndex(position)])
                    navController.navigate(R.id.news_item, bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A new PopupMenu anchored to the button is created on every tap, and showNewsMenu
            // fills it.
            holder.binding.moreButton
                .setOnClickListener { v: View ->
                    val popup = PopupMenu(context, v)
                    FragmentNavigator.showNewsMenu(context, popup, newsItem)
                }
            // Without ads, the play button goes to openNewsDetail rather than openFragment, unlike
            // the cover and duration taps.
            holder.binding.playButton.setOnClickListener { view: View? ->
                if (loadAds) {
                    FragmentNavigator.showAd((context as AppCompatActivity), holder, newsItem)
                } else {
                    openNewsDetail(holder, newsItem)
                }
            }
            holder.binding.shareButton
                .setOnClickListener { v: View? ->
                    FragmentNavigator.shareContent(
                        context,
                        newsItem
                    )
                }
            val coverRequester = ImageLoader.get().load(newsItem.image)
            coverRequester.placeholderResId = R.drawable.exo_edit_mode_background_color
            coverRequester.noFade = true
            coverRequester.into(holder.binding.coverView, null)
            // Visibility is set in both branches because a recycled row may still carry the other
            // state from its previous item.
            if (newsItem.logo == null) {
                holder.binding.thumbView.visibility = View.GONE
            } else {
                holder.binding.thumbView.visibility = View.VISIBLE
                val thumbRequester = ImageLoader.get().load(newsItem.logo)
                thumbRequester.placeholderResId = R.drawable.exo_edit_mode_background_color
                thumbRequester.noFade = true
                thumbRequester.into(holder.binding.thumbView, null)
            }
            // Both branches set the icon, so a recycled row always shows this item's playing
            // state.
            if (newsItem.playing) {
                holder.binding.playButton.setImageResource(R.drawable.baseline_pause_circle_filled_24)
            } else if (!newsItem.playing) {
                holder.binding.playButton.setImageResource(R.drawable.baseline_play_circle_filled_24)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * viewType 1 is what getItemViewType gives ad rows, and any other value yields a news row.
     * Both layouts are inflated without being attached, so the RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val frameCardBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.native_ad_item,
                parent,
                false
            ) as NativeAdItemBinding?
            return NativeAdViewHolder(frameCardBinding!!)
        }
        val toolbarBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.news_item,
            parent,
            false
        ) as NewsItemBinding?
        return NewsViewHolder(toolbarBinding!!)
    }

    /**
     * For example, 12 items give (12 - 2) / 5 = 2 ad rows, so there are 14 rows, and the last row,
     * 13, maps to item 13 - 2 = 11.
     */
    override fun getItemCount(): Int {
        return newsItems.size + adCount()
    }

    /**
     * Puts the given fragment, with the item under the key "news", on top of main_container and
     * hides the current fragment instead of removing it. When no usable network is found,
     * OfflineFragment is shown instead, and it gets no arguments.
     */
    fun openFragment(fragment: Fragment, newsItem: NewsItem?) {
        var fragment = fragment
        val bundle = Bundle()
        bundle.putParcelable("news", newsItem)
        fragment.setArguments(bundle)
        try {
            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            var networkCapabilities: NetworkCapabilities? = null
            if (activeNetwork != null) {
                networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            }
            // The && chain binds tighter than the ||, so the device counts as offline when there
            // is no network, no capabilities, or none of Wi-Fi, cellular and Ethernet.
            if (activeNetwork == null || networkCapabilities == null || !networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) && !networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) && !networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                )
            ) {
                // Without a connection the offline screen is shown instead.
                fragment = OfflineFragment()
            }
            @SuppressLint("CommitTransaction") val fragmentManager: FragmentManager =
                (context as AppCompatActivity).supportFragmentManager
            // An empty container makes the !! throw, which is caught below, so nothing opens. When
            // the shown fragment already has the same class, the method returns early, so repeated
            // taps do not stack duplicates such as a second OfflineFragment.
            val currentFragment = fragmentManager.findFragmentById(R.id.main_container)
            if (currentFragment!!.javaClass == fragment.javaClass) {
                return
            }
            // hide keeps the current fragment alive underneath. With addToBackStack, pressing back
            // reverses both the hide and the add.
            val mFragmentTransaction = fragmentManager.beginTransaction()
            mFragmentTransaction.hide(currentFragment)
            mFragmentTransaction.add(R.id.main_container, fragment, null)
            // Fragment open transition
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            mFragmentTransaction.addToBackStack(fragment.getTag())
            mFragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike openFragment, this replaces the container's fragment with a NewsFragment for the
     * item's source. It passes resourceId as "id" and resource as "title", and does no
     * connectivity check.
     */
    private fun openNewsDetail(holder: NewsViewHolder, newsItem: NewsItem) {
        try {
            @SuppressLint("CommitTransaction") val supportFragmentManager: FragmentManager =
                (context as FragmentActivity).getSupportFragmentManager()
            // The item's source's news open only while an NewsTabFragment fills the container.
            // Otherwise the row just plays the pop-in animation.
            if (supportFragmentManager
                    .findFragmentById(R.id.main_container) is NewsTabFragment
            ) {
                val newsFragment: Fragment = NewsFragment()
                val ft = supportFragmentManager.beginTransaction()
                val bundle = Bundle()
                bundle.putInt("id", newsItem.resourceId)
                bundle.putString("title", newsItem.resource)
                newsFragment.setArguments(bundle)
                ft.replace(R.id.main_container, newsFragment, newsFragment.getTag())
                ft.addToBackStack(newsFragment.getTag())
                ft.commit()
            } else {
                val animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.pop_in
                )
                holder.itemView.startAnimation(animation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * formatRelativeTime needs no adapter instance, so other code can call it directly.
     */
    companion object {
        // Method to format relative time
        fun formatRelativeTime(dateString: String): String {
            // The input must match yyyy-MM-dd HH:mm:ss, and SimpleDateFormat reads it in the
            // device's default time zone. A string it cannot parse falls to the catch, which
            // returns the input unchanged.
            try {
                // Parse the input date string
                val simpleDateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val date = simpleDateFormat.parse(dateString)

                // Create a DateTime object for the parsed date
                val dateTime = DateTime(date)
                // withZone keeps the same instant. The Africa/Cairo zone only decides how the gap
                // to now is split into calendar fields such as days and months.
                val cairoTime = dateTime.withZone(DateTimeZone.forID("Africa/Cairo"))
                val now = DateTime()

                // Use Period to get the difference in various time units
                val period = Period(cairoTime, now, PeriodType.yearMonthDayTime())

                // Check the largest time unit and return the appropriate string
                if (period.years > 0) {
                    if (period.years == 1) return "منذ سنة"
                    else if (period.years == 2) return "منذ سنتين"
                    else if (period.years < 11) return "منذ " + period.years + " سنوات"
                    else return "منذ " + period.years + " سنة"
                } else if (period.months > 0) {
                    if (period.months == 1) return "منذ شهر"
                    else if (period.months == 2) return "منذ شهرين"
                    else if (period.months < 11) return "منذ " + period.months + " أشهر"
                    else return "منذ " + period.months + " شهر"
                } else if (period.days > 0) {
                    if (period.days == 1) return "أمس"
                    else if (period.days == 2) return "منذ يومين"
                    else if (period.days < 11) return "منذ " + period.days + " أيام"
                    else return "منذ " + period.days + " يوم"
                } else if (period.hours > 0) {
                    if (period.hours == 1) return "منذ ساعة"
                    else if (period.hours == 2) return "منذ ساعتين"
                    else if (period.hours < 11) return "منذ " + period.hours + " ساعات"
                    else return "منذ " + period.hours + " ساعة"
                } else if (period.minutes > 0) {
                    if (period.minutes == 1) return "منذ دقيقة"
                    else if (period.minutes == 2) return "منذ دقيقتين"
                    else if (period.minutes < 11) return "منذ " + period.minutes + " دقائق"
                    else return "منذ " + period.minutes + " دقيقة"
                } else {
                    // This text covers any gap under a minute, and also any date in the future,
                    // where no field is above zero.
                    return "الآن"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return dateString
            }
        }
    }
}
