package app.news

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast
import com.dallelia.ahlyringtones.R

/**
 * The screens' connectivity and link helper: whether the device is online, a short message to the user, a link
 * opened outside the app, and a news item reported to the developer. kind is the variant the callers build; all of
 * them build 0, the only one.
 */
class NetworkChecker(private val context: Context, kind: Int) {

    /** True while the active network is connected. */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Shows message to the user for a while. */
    fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** Opens url in the app that views it (a browser); nothing opens when no app can. */
    infix fun openLink(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Reports the news item at link to the developer: an e-mail to the developer's address carrying the link. */
    fun report(link: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.developer_mail)))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.label_report))
            .putExtra(Intent.EXTRA_TEXT, link)
        if (!start(intent)) {
            showMessage(context.getString(R.string.alert_no_email))
        }
    }

    private fun start(intent: Intent): Boolean {
        return try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            false
        }
    }
}
