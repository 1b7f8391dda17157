package com.dallelia.ahlyringtones

import android.os.Looper
import app.news.NewsRequests
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** A ringtone's like reaches the backend under that ringtone's id, the id of its Firestore document. */
@RunWith(RobolectricTestRunner::class)
class RingtoneLikeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServices() {
            TestServices.backend
            TestServices.useFirestoreData()
        }
    }

    private fun runMainThread(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Another user's like of the ringtone, sent straight to the backend: its answer is the ringtone's like count. */
    private fun likeCount(ringtoneId: Long): String {
        val connection = URL("http://127.0.0.1:${TestServices.backend.getPort()}/ringtones/like").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("user_id=someone-else&ringtone_id=$ringtoneId".toByteArray()) }
        return connection.inputStream.reader().use { it.readText() }.substringAfter("\"message\":\"").substringBefore('"')
    }

    @Test
    fun aLikedRingtoneIsCountedUnderItsOwnId() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ringtone-like@example.com", "secret1")
        val requests = NewsRequests.instance
        val ringtones = requests.fetchTracks(true)
        runMainThread { ringtones.value != null }
        // The most liked first.
        assertEquals(listOf(7L, 12L), ringtones.value!!.map { it.id })

        requests.clearHistory(ringtones.value!![1].id)
        runMainThread { requests.loadingState.value == false }
        assertEquals("2", likeCount(12))
        assertEquals("1", likeCount(7))
    }
}
