/*
 * Checks that the manifest's launch intent names SplashActivity. Once created, SplashActivity must
 * have stored 0 under MenuItem. It must start LoginActivity only when 500 ms of main-looper time
 * has passed, and then be finishing.
 */
package com.dallelia.ahlyringtones.ui.activity

import android.os.Looper
import com.dallelia.ahlyringtones.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher that the manifest names, SplashActivity, opens the login screen after 500 ms and leaves. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun launcherOpensLoginAfterHalfASecond() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // Only create is driven, so the activity is not started or resumed before the timing
        // checks.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).create().get()
        // The -1 default tells a missing key apart from a stored 0.
        assertEquals(0, MyApplication.preferences.getInt("MenuItem", -1))
        // The paused main looper moves its clock only when idled: 499 ms leaves the delayed task
        // unrun, and one more millisecond reaches 500 and runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
