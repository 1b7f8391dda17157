/*
 * Runs the about screen under Robolectric and checks what it shows and does. It checks the title
 * and a single view whose text holds 1.0. It also checks the toast that each of two icons raises
 * when clicked.
 */
package com.dallelia.ahlyringtones.ui.activity

import android.os.Looper
import android.view.View
import com.dallelia.ahlyringtones.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The about screen shows the app's version, and each of its buttons its text. */
@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    @Test
    fun versionAndButtons() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Runs the main-looper tasks queued during setup, so views filled by posted work are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(about.getString(R.string.about_us), about.title)
        // the version from the manifest
        val version = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // a size of 1 also rules out a second such view.
        about.window.decorView.findViewsWithText(version, "1.0", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, version.size)
        about.findViewById<View>(R.id.aboutEmailIcon).performClick()
        // getTextOfLatestToast reads only the newest toast, so each click is checked straight
        // after it is made.
        assertEquals(about.getString(R.string.developer_info), ShadowToast.getTextOfLatestToast())
        about.findViewById<View>(R.id.aboutMoreAppsIcon).performClick()
        assertEquals(about.getString(R.string.version_info), ShadowToast.getTextOfLatestToast())
    }
}
