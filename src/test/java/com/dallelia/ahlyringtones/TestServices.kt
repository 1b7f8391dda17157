package com.dallelia.ahlyringtones

import android.os.Looper
import app.api.ApiClient
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import model.Comment

/**
 * The stand-in services of the tests, one of each for the whole run: the app reads their settings once (ApiClient its
 * backend.url, Firestore its firestore.data), so every test class shares the same backend server and Firestore data.
 */
object TestServices {
    private fun resource(name: String) = File(TestServices::class.java.getResource(name)!!.toURI()).path

    /** The backend stand-in over backend-test.json, started on first use and running to the end of the run. */
    val backend: BackendServer by lazy {
        BackendServer.start(0, resource("/backend-test.json")).also {
            System.setProperty("backend.url", "http://127.0.0.1:${it.getPort()}/")
        }
    }

    /** Points Firestore at firestore-test.json, which it reads at its first use. */
    fun useFirestoreData() {
        System.setProperty("firestore.data", resource("/firestore-test.json"))
    }

    /** Both, for a test class's @BeforeClass. */
    fun start() {
        backend
        useFirestoreData()
    }

    /**
     * Posts [comment] on news 2 as [userId]; gives the lookup of that comment as the backend lists it, with its author's
     * name and photo from the account that the backend holds.
     */
    fun postedComment(userId: String, comment: String): () -> Comment {
        val service = ApiClient.getService()
        service.addComment(mapOf("user_id" to userId, "news_id" to "2", "comment" to comment)).blockingFirst()
        return {
            service.getComments(mapOf("news_id" to "2", "user_id" to userId, "page" to "1")).blockingFirst()
                .single { it.comment == comment }
        }
    }

    /** Runs the main looper until [done] holds or [millis] pass: the backend answers on the app's IO threads. */
    fun runMainThread(millis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
    }
}
