package com.dallelia.ahlyringtones

import com.dallelia.ahlyringtones.TestServices.runMainThread
import android.os.Looper
import app.util.RepositoryProvider
import model.NewsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The repository's requests reach the backend (its stand-in, started in-process) and its answers land in the LiveData that the screens read. */
@RunWith(RobolectricTestRunner::class)
class BackendRequestsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestServices.backend
        }
    }

    /** Runs the main thread's queue for up to [millis], until [done]. */

    @Test
    fun bannersLoadedThroughTheRepositoryLandInItsLiveData() {
        val requests = RepositoryProvider.getInstance(RuntimeEnvironment.getApplication())
        val banners = requests.loadBanners()!!
        runMainThread(10_000) { requests.loadingState.value == false }
        // The newest news with an image, newest first, decoded into the app's model.
        assertEquals(listOf("Newest", "Older"), (banners.value as List<*>).map { (it as NewsItem).title })
    }

    @Test
    fun aCancelledRequestLeavesTheLiveDataAlone() {
        val requests = RepositoryProvider.getInstance(RuntimeEnvironment.getApplication())
        val before = (requests.bannerList as androidx.lifecycle.LiveData<*>).value
        val banners = requests.loadBanners()!!
        // What the screens do when they go away.
        requests.cancelSubscription()
        runMainThread(1_000) { false }
        assertSame(before, banners.value)
    }
}
