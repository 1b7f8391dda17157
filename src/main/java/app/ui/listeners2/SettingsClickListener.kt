/*
 * Dispatches clicks on the settings screen by the action number fixed at construction. Actions 4
 * and 5 both send feedback mail, and any number above 7 or below 0 opens the about screen. The
 * store and rating links first try the app-store URI and fall back to a web link when no activity
 * can open it. Remove-ads starts a coroutine that collects product details, and that collection
 * launches the purchase flow.
 */
package app.ui.listeners2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.activity.AboutUsActivity
import com.dallelia.ahlyringtones.ui.activity.SettingsActivity
import kotlinx.coroutines.launch

class SettingsClickListener(private val activity: SettingsActivity,private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> doOnBackClick()
            1 -> showRemoveAds()
            2 -> sendLinkToFriends()
            3 -> showStorePage()
            4 -> sendMail()
            5 -> sendMail()
            6 -> showRateUs()
            7 -> showCleanupDone()
            else -> aboutUs()
        }
    }

    private fun doOnBackClick() {
        activity.onBackPressed()
    }

    private fun showRemoveAds() {
        // The coroutine belongs to the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed, and the collection ends with it.
        activity.lifecycleScope.launch {
            collectProductDetails(activity)
        }
    }
    fun showRateUs() {
        try {
            activity.startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.rate_us_uri)))
            )
        } catch (e: ActivityNotFoundException) {
            // This fallback call sits inside a catch block, so an exception it throws is not
            // handled by the clause below and leaves the method.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.rate_us_link))
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendLinkToFriends() {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.regular_share_subject))
            // The text is the share message, a newline, then the store link with the package name
            // appended.
            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text_google) + "\n" + activity.getString(R.string.googleLink) + activity.packageName)
            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.regular_share_label)))
        } catch (e: Exception) { e.printStackTrace() }
    }
    private fun showStorePage() {
        try {
            activity.startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.googleStoreApp) +
                        activity.packageName)));
        } catch (anfe: ActivityNotFoundException) {
            // Same fallback as in showRateUs: the web store link with the package name appended.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.googleLink) + activity.packageName)));
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendMail() {
        activity.sendFeedbackEmail()
    }

    private fun showCleanupDone() {
        // A null network throws here; nothing in this method catches it.
        activity.network!!.showMessage(activity.getString(R.string.cleanupDone))
    }

    private fun aboutUs() {
        try {
            val intent = Intent(activity.applicationContext, AboutUsActivity::class.java).apply {
                // reading navigator fails early when it was never initialised
                activity.navigator
                // This path always tells the about screen that the user is not premium.
                putExtra("isPremium", false)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
