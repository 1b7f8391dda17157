package com.dallelia.ahlyringtones.ui

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.ui2.NewsTabFragment
import app.ui2.MusicFragment
import app.ui2.FavoriteNewsFragment
import app.ui2.RingtonesFragment
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.TestServices
import com.dallelia.ahlyringtones.ui.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.fakes.RoboMenuItem

/** The main screen: its tabs, toolbar, options menu, back-press dialog and the permissions it asks for. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun tabsMenuAndBackPress() {
        idle()
        // the first tab is checked and its screen shown
        assertEquals(R.id.dest_music, activity.binding.bottomNav.selectedItemId)
        assertTrue(shown() is MusicFragment)
        activity.binding.bottomNav.selectedItemId = R.id.dest_ringtones
        idle()
        assertTrue(shown() is RingtonesFragment)
        // the options menu, each item labelled by what it opens: another screen in the container, or the settings screen
        val menu = activity.binding.toolbar.menu
        assertEquals(listOf("Favourite news", "Profile", "Settings"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_favorite_news))
        idle()
        assertTrue(shown() is FavoriteNewsFragment)
        assertEquals(menu.getItem(0).title, activity.title)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.settings))
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // on the news tab, back asks before the app closes
        activity.binding.bottomNav.selectedItemId = R.id.dest_news
        idle()
        assertTrue(shown() is NewsTabFragment)
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFifthTabChangeOffersRemovingTheAds() {
        idle()
        for (tab in listOf(R.id.dest_ringtones, R.id.dest_images, R.id.dest_ringtones, R.id.dest_music)) {
            activity.binding.bottomNav.selectedItemId = tab
            idle()
        }
        activity.binding.bottomNav.selectedItemId = R.id.dest_images
        idle()
        // the fifth change opens the offer instead of the tab
        assertTrue(shown() is MusicFragment)
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        offer.findViewById<Button>(R.id.dialogConfirm).performClick()
        idle()
        assertFalse(offer.isShowing)
        assertEquals(0, activity.tabSelectionCount)
    }

    @Test
    fun thePermissionsRequestIsAnswered() {
        idle()
        // storage and contacts are asked for together; the answer comes back under the request's code
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(3) { PackageManager.PERMISSION_DENIED })
        assertEquals(activity.getString(R.string.core_permission_denied), ShadowToast.getTextOfLatestToast())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun services() {
            // the screens read these settings once per run: the run's one backend stand-in and Firestore data
            TestServices.start()
        }
    }
}
