package com.dallelia.ahlyringtones

import android.os.Looper
import app.common.provideNewsRequests
import backend.BackendServer
import model.NewsItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The repository's requests reach the backend (its stand-in, started in-process) and its answers land in the LiveData that the screens read. */
@RunWith(RobolectricTestRunner::class)
class BackendRequestsTest {

    @Test
    fun bannersLoadedThroughTheRepositoryLandInItsLiveData() {
        val server = BackendServer.start(0, javaClass.getResource("/backend-test.json")!!.path)
        System.setProperty("backend.url", "http://127.0.0.1:${server.getPort()}/")
        try {
            val requests = provideNewsRequests(RuntimeEnvironment.getApplication())
            val banners = requests.loadBanners()!!
            val deadline = System.currentTimeMillis() + 10_000
            while (banners.value == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The newest news with an image, newest first, decoded into the app's model.
            assertEquals(listOf("Newest", "Older"), (banners.value as List<*>).map { (it as NewsItem).title })
            assertEquals(false, requests.loadingState.value)
        } finally {
            server.stop()
        }
    }
}
