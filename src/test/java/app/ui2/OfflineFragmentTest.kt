package app.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.TestServices
import com.dallelia.ahlyringtones.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Without a connection the main screen shows the offline screen; its retry goes back to the last tab. */
@RunWith(RobolectricTestRunner::class)
class OfflineFragmentTest {
    @Test
    fun offlineScreenRetriesTheLastTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.binding.bottomNav.selectedItemId = R.id.dest_ringtones
        shadowOf(Looper.getMainLooper()).idle()
        val offline = activity.supportFragmentManager.findFragmentById(R.id.main_container)
        assertTrue(offline is OfflineFragment)
        // the image to tap shows: the app's own, not the platform's white status-bar icon
        val image = offline!!.requireView().findViewById<ImageView>(R.id.noConnectionImage)
        assertEquals(R.drawable.no_connection, shadowOf(image.drawable).createdFromResId)
        // the connection is back: tapping the image retries
        shadowOf(connectivity).setActiveNetworkInfo(online)
        val refresh = offline.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        refresh.isRefreshing = true
        image.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is RingtonesFragment)
        assertFalse(refresh.isRefreshing)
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
