package app.news

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adrequest.AdRequestFactory
import ads.InterstitialLoadCallback
import app.ui2.OfflineFragment
import app.ui2.ImagesFragment
import app.ui2.NewsDetailFragment
import com.dallelia.ahlyringtones.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref
import model.ImageEntry
import model.NewsItem

/**
 * Uses a single shared instance. The fields hold navigation state between calls.
 */
class FragmentNavigator {
    @JvmField
    var pendingIndex = 0
    @JvmField
    var pendingUri: android.net.Uri? = null
    /** The main screen's tab last selected (MainActivityCallbacks), the tab OfflineFragment's retry reopens. */
    @JvmField
    var selectedItemId = 0

    /** Remembers the news row clicked last (ClickHandler). */
    fun setPendingIndex(index: Int) {
        pendingIndex = index
    }

    /** The app's font, for the callers that hold the shared instance. */
    @JvmName("fontTypeface")
    fun loadFontTypeface(context: Context): Typeface = Companion.loadFontTypeface(context)

    /** Shows fragment in the activity's container, for the callers that hold the shared instance. */
    @JvmName("show")
    fun showFragment(activity: FragmentActivity, fragment: Fragment) = Companion.showFragment(activity, fragment)

    /** Opens the images of category (its "id" and "title"), from the category list, whose refresh ends. */
    fun navigateToImages(swipeRefreshLayout: SwipeRefreshLayout, category: ImageEntry) {
        swipeRefreshLayout.isRefreshing = false
        val fragment = ImagesFragment()
        val args = Bundle()
        args.putInt("id", category.id)
        args.putString("title", category.title)
        fragment.arguments = args
        Companion.showFragment(swipeRefreshLayout.context as FragmentActivity, fragment)
    }

    companion object {
        @JvmField
        val instance = FragmentNavigator()

        @JvmStatic
        fun loadFontTypeface(context: android.content.Context): android.graphics.Typeface {
            return android.graphics.Typeface.createFromAsset(
                context.getAssets(), "fonts/HelveticaNeueLT_W20_75_Bold.ttf")
        }

        @JvmStatic
        fun showFragment(activity: FragmentActivity, fragment: Fragment) {
            activity.getSupportFragmentManager().let {
                it.beginTransaction().let {
                    it.replace(R.id.main_container, fragment, fragment.tag)
                    // The fragment is newly built, so fragment.tag is still null in both calls.
                    it.addToBackStack(null)
                    it.commit()
                }
            }
        }

        @JvmStatic
        fun replaceWithStartFragment(activity: FragmentActivity) {
            // Failures are only printed. The caller is never told the transaction did not happen.
            try {
                val fragment = OfflineFragment()
                activity.getSupportFragmentManager().let {
                    it.beginTransaction().let {
                        it.replace(R.id.main_container, fragment, fragment.tag)
                        it.addToBackStack(fragment.tag)
                        it.commit()
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }
        }

        /**
         * A news row's click where the list shows ads: an interstitial is loaded and shown over activity when it
         * comes, and the news item's detail opens, as the row's image opens it without ads.
         */
        fun showAd(activity: AppCompatActivity, holder: RecyclerView.ViewHolder, newsItem: NewsItem) {
            InterstitialAd.load(activity, activity.getString(R.string.AdInsID), AdRequestFactory.create(),
                InterstitialLoadCallback(Ref.ObjectRef(), activity))
            val fragment = NewsDetailFragment()
            val args = Bundle()
            args.putParcelable("news", newsItem)
            fragment.arguments = args
            showFragment(activity, fragment)
        }

        /** A news row's menu: share the item or open its source; shown at once. */
        fun showNewsMenu(context: Context?, popup: PopupMenu, newsItem: NewsItem) {
            popup.menu.add(0, 0, 0, R.string.label_share)
            popup.menu.add(0, 1, 1, R.string.news_open_source)
            popup.setOnMenuItemClickListener { item ->
                if (item.itemId == 0) {
                    shareContent(context, newsItem)
                } else {
                    NetworkChecker(context!!, 0) openLink newsItem.url.toString()
                }
                true
            }
            popup.show()
        }

        /** Shares a news item's link as text, with the app's name, through the chooser. */
        fun shareContent(context: Context?, newsItem: NewsItem) {
            val appName = context!!.getString(R.string.app_name)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, appName)
            intent.putExtra(Intent.EXTRA_TEXT,
                newsItem.url + "\n" + context.getString(R.string.text_share) + " " + appName)
            try {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
