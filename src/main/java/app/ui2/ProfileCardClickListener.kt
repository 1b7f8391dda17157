package app.ui2

import android.content.Intent
import android.view.View
import com.dallelia.ahlyringtones.ui.activity.SettingsActivity

/** The profile screen's settings card: opens the settings from the card's own context. */
class ProfileCardClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, SettingsActivity::class.java))
    }
}
