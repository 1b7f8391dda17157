package app.api

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's client of its REST backend: one Retrofit service, built on
 * first use, whose calls are RxJava 2 Observables with Gson bodies. Its base URL is the setting backend.url (a system
 * property), by default port 8080 of this machine.
 */
object ApiClient {
    private var instance: ApiService? = null
    private var baseUrl: String? = null

    /** The service for the base URL that the setting gives now (built again when the setting has changed). */
    @JvmStatic
    @Synchronized
    fun getService(): ApiService {
        val url = System.getProperty("backend.url", "http://localhost:8080/")
        return instance?.takeIf { url == baseUrl } ?: Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .also {
                instance = it
                baseUrl = url
            }
    }
}
