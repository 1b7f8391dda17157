package com.dallelia.ahlyringtones

import android.os.Looper
import app.common.provideNewsRequests
import backend.BackendServer
import model.NewsItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The repository's requests reach the backend (its stand-in, started in-process) and its answers land in the LiveData that the screens read. */
@RunWith(RobolectricTestRunner::class)
class BackendRequestsTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0, File(BackendRequestsTest::class.java.getResource("/backend-test.json")!!.toURI()).path)
            System.setProperty("backend.url", "http://127.0.0.1:${server.getPort()}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    /** Runs the main thread's queue for up to [millis], until [done]. */
    private fun runMainThread(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun bannersLoadedThroughTheRepositoryLandInItsLiveData() {
        val requests = provideNewsRequests(RuntimeEnvironment.getApplication())
        val banners = requests.loadBanners()!!
        runMainThread(10_000) { requests.loadingState.value == false }
        // The newest news with an image, newest first, decoded into the app's model.
        assertEquals(listOf("Newest", "Older"), (banners.value as List<*>).map { (it as NewsItem).title })
    }

    @Test
    fun aCancelledRequestLeavesTheLiveDataAlone() {
        val requests = provideNewsRequests(RuntimeEnvironment.getApplication())
        val before = (requests.bannerList as androidx.lifecycle.LiveData<*>).value
        val banners = requests.loadBanners()!!
        // What the screens do when they go away.
        requests.cancelSubscription()
        runMainThread(1_000) { false }
        assertSame(before, banners.value)
    }
}
