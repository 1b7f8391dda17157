package com.dallelia.ahlyringtones

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import billing.BillingLifecycle

/**
 * The application (named in the manifest). It keeps the app's shared preferences and its context for the classes
 * that read them without a context of their own (SplashActivity, SettingsActivity, the push service), and the app's
 * one billing manager, which MainActivity, SettingsActivity and the fragments that hide ads add to their lifecycles.
 */
class MyApplication : Application() {
    val billingClientLifecycle = BillingLifecycle(this)

    /** The billing manager under the name FavoriteNewsFragment reads. */
    val billingLifecycle: BillingLifecycle
        get() = billingClientLifecycle

    /** The billing manager as NewsFragment asks for it, to observe its lifecycle and its purchases. */
    fun lifecycleObserver(): BillingLifecycle = billingClientLifecycle

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        @Suppress("DEPRECATION")
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
    }

    companion object {
        lateinit var appContext: Context
            private set
        lateinit var preferences: SharedPreferences
            private set
    }
}
