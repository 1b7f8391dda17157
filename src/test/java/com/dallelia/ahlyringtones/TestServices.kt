package com.dallelia.ahlyringtones

import backend.BackendServer
import java.io.File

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
}
