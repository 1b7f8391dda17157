package com.dallelia.ahlyringtones.ui.activity

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.dallelia.ahlyringtones.MyApplication
import com.dallelia.ahlyringtones.R
import app.ads.SwitchRunnable

/**
 * description: A blank activity which shows nothing but a drawable file to the user for a
 * short delay while app performs its first tasks.
 */
class SplashActivity : AppCompatActivity(R.layout.activity_splash) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * descriptions: Called when the activity is starting. Just replace call setContentView() method
     * call with initially getting painting every field of our layout that way we can use our fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each launch resets the stored "MenuItem" to 0. apply writes it in the background.
        MyApplication.preferences.edit().putInt("MenuItem", 0).apply()
        // The Handler binds to the main thread's looper, and SwitchRunnable runs after 500 ms.
        Handler().postDelayed(SwitchRunnable(this, 3), 500)
    }

}
