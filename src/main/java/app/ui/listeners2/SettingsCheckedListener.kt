package app.ui.listeners2

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.dallelia.ahlyringtones.MyApplication
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.activity.SettingsActivity

/**
 * callback is cast according to action: a SettingsActivity for 0 (other actions do nothing), so the
 * wrong type throws ClassCastException.
 */
class SettingsCheckedListener(private val callback: KeyEvent.Callback, private val action: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 -> onNotificationsChanged(isChecked)
        }
    }

    private fun onNotificationsChanged(isChecked: Boolean) {
        val settingsActivity = callback as SettingsActivity
        val key = settingsActivity.getString(R.string.pref_key_notifications)
        // apply() writes in the background, with the pref_key_notifications string as the key.
        MyApplication.preferences.edit().putBoolean(key, isChecked).apply()
    }

}
