package app.api

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's client of its REST backend (also named api.ApiClient and network.ApiClient): one Retrofit service, built on
 * first use, whose calls are RxJava 2 Observables with Gson bodies. Its base URL is the setting backend.url (a system
 * property), by default port 8080 of this machine.
 */
object ApiClient {
    private var instance: ApiService? = null

    @JvmStatic
    @Synchronized
    fun getService(): ApiService = instance ?: Retrofit.Builder()
        .baseUrl(System.getProperty("backend.url", "http://localhost:8080/"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
        .also { instance = it }

    @JvmStatic
    fun service(): ApiService = getService()
}
