package com.dallelia.ahlyringtones

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J1 starts where the manifest points the launcher: the build hands Robolectric the app's manifest and resources. */
@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    @Test
    fun launcherIsTheSplashScreen() {
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val found = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        assertEquals("com.dallelia.ahlyringtones.ui.activity.SplashActivity", found.name)
        assertEquals(context.getString(R.string.app_name), found.loadLabel(context.packageManager).toString())
    }
}
