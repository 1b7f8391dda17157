package com.dallelia.ahlyringtones

import backend.BackendServer
import java.io.File

/**
 * The backend stand-in that the test classes share: ApiClient reads backend.url once and keeps its service for as long
 * as the test sandbox lives, so every class talks to this one server, started on first use and left running.
 */
object TestBackend {
    private val server: BackendServer by lazy {
        BackendServer.start(0, File(TestBackend::class.java.getResource("/backend-test.json")!!.toURI()).path).also {
            System.setProperty("backend.url", "http://127.0.0.1:${it.getPort()}/")
        }
    }

    fun start() {
        server
    }
}
