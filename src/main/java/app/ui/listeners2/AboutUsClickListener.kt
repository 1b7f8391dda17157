/*
 * Routes clicks on the about screen by the action number fixed at construction: 0 goes back, 1 to
 * 4 each show one fixed string, and any other number shows the version string.
 */
package app.ui.listeners2

import android.view.View
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.activity.AboutUsActivity

class AboutUsClickListener (private val activity: AboutUsActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> onBackClick()
            1 -> showMessage(R.string.developer_info)
            2 -> showMessage(R.string.backup_info)
            3 -> showMessage(R.string.permission_info)
            4 -> showMessage(R.string.acknowledgement_info)
            else -> showMessage(R.string.version_info)
        }
    }

    private fun onBackClick() {
        activity.onBackPressed()
    }

    /**
     * Resolves the string resource through the activity and hands the text to the activity's
     * network object for display.
     */
    private fun showMessage(messageResId: Int) {
        val message = activity.getString(messageResId)
        activity.network.showMessage(message)
    }
}
