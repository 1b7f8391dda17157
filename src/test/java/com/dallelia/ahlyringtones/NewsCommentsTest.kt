package com.dallelia.ahlyringtones

import android.os.Looper
import app.api.ApiClient
import app.viewmodel.NewsViewModel
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news screens' comments (J11) with the backend's stand-in started in-process. */
@RunWith(RobolectricTestRunner::class)
class NewsCommentsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestServices.backend
        }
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
    fun aPostedCommentIsListedFirstWithItsAuthor() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("commenter@example.org", "secret1")
        val uid = auth.uid!!
        ApiClient.getService().registerUser(mapOf("user_id" to uid, "display_name" to "A Fan", "photo_url" to "")).blockingFirst()

        val model = NewsViewModel()
        model.postComment(1L, "What a match")
        runMainThread(10_000) { model.loadingState.value == false }
        val comments = model.reportNews(1L)
        runMainThread(10_000) { model.loadingState.value == false }
        auth.signOut()

        // Newest first, each as the comment model: the author's name, the text.
        assertEquals(listOf("A Fan" to "What a match", "" to "First!"), comments.value!!.map { it.userName to it.comment })
    }
}
