/*
 * Drives the settings screen under Robolectric. It checks its title and that the notifications
 * switch writes a preference, which a newly opened screen reads back. It then clicks each of the
 * other buttons and checks what that one does: a share chooser, the About screen, a toast, or for
 * the premium button no new screen at all.
 */
package com.dallelia.ahlyringtones.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import com.dallelia.ahlyringtones.MyApplication
import com.dallelia.ahlyringtones.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings screen: the notifications switch, the share, store, about and other buttons. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Each call builds a fresh activity and runs it through setup, so a second call shows what a
     * newly opened screen reads from the stored preferences.
     */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun switchIsStoredUnderTheKeyThatIsReadAndButtonsAct() {
        val settings = open()
        assertEquals(settings.getString(R.string.alert_settings), settings.title)
        val switch = settings.findViewById<CompoundButton>(R.id.adaptScreenSwitch)
        // On a fresh store the switch starts checked, so the one click turns it off.
        assertTrue(switch.isChecked)
        switch.performClick()
        // The default given here is true, so false can only come from the value the click stored
        // under this key.
        assertFalse(MyApplication.preferences.getBoolean(settings.getString(R.string.pref_key_notifications), true))
        // a settings screen opened later shows the stored choice
        assertFalse(open().findViewById<CompoundButton>(R.id.adaptScreenSwitch).isChecked)
        // share the app
        settings.findViewById<TextView>(R.id.rateButton).performClick()
        // nextStartedActivity takes the next intent off Robolectric's queue of started activities,
        // so each later call sees only what was started after it.
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The wrapped share intent's text must end with the store link followed by this app's
        // package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(settings.getString(R.string.googleLink) + settings.packageName))
        // the last button opens About
        settings.findViewById<TextView>(R.id.logoutButton).performClick()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.findViewById<TextView>(R.id.moreAppsButton).performClick()
        assertEquals(settings.getString(R.string.cleanupDone), ShadowToast.getTextOfLatestToast())
        // remove ads: there is no store here, so no product to sell and no purchase screen
        settings.findViewById<TextView>(R.id.premiumButton).performClick()
        // Runs any work the click posted, so an activity started from it would already be queued;
        // null means the queue is empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(settings).nextStartedActivity)
    }
}
