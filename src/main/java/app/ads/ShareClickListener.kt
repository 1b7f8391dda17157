/*
 * Handles a news row's button. Type 0 sends the item's url as plain text through a system chooser,
 * and any other type opens the item in a content fragment through the adapter.
 */
package app.ads

import android.content.Intent
import android.view.View
import model.NewsItem
import app.ui2.NewsContentFragment
import com.dallelia.ahlyringtones.R

class ShareClickListener(
    val type: Int,
    newsAdapter: NewsAdapter,
    val newsItem: NewsItem
) : View.OnClickListener {
    val adapter: NewsAdapter

    override fun onClick(view: View) {
        // Any nonzero type skips sharing entirely.
        if (type != 0) {
            val fragment = NewsContentFragment()
            adapter.openFragment(fragment, newsItem)
            return
        }
        // Outside the try, so a null url throws out of onClick.
        val url = newsItem.getUrl()!!
        val context = adapter.context
        try {
            val intent = Intent()
            intent.setAction("android.intent.action.SEND")
            intent.setType("text/plain")
            // The subject is the app name. The body is the url, a newline, then the share text and
            // the app name.
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name))
            intent.putExtra(
                "android.intent.extra.TEXT",
                url + "\n" + context.getString(R.string.text_share) + " " +
                        context.getString(R.string.app_name)
            )
            // An exception from startActivity is printed, and the tap then does nothing.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        this.adapter = newsAdapter
    }
}
