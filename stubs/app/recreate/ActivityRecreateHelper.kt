// Stand-in: androidx.core's ActivityRecreator (package-private) as app/ads/SwitchRunnable's kind 1 (library code) reads it:
// the main-thread handler and the reflective handles of the platform's relaunch path, null where the platform lacks them.
package app.recreate

import android.app.Activity
import android.content.res.Configuration
import android.os.IBinder
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRecreateHelper {
    val mainHandler = Handler(Looper.getMainLooper())

    private val threadClass = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    val tokenField: Field = declaredField("mToken")
    val threadField: Field = declaredField("mMainThread")

    val relaunchMethod: Method? = threadMethod(
        "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java, Int::class.java,
        Boolean::class.java, Configuration::class.java, Configuration::class.java, Boolean::class.java, Boolean::class.java,
    )
    val stopMethod: Method? = threadMethod("performStopActivity", IBinder::class.java, Boolean::class.java, String::class.java)
    val legacyStopMethod: Method? = threadMethod("performStopActivity", IBinder::class.java, Boolean::class.java)

    /**
     * A missing field throws here when the object is first used, unlike androidx's
     * ActivityRecreator, which catches the failure and leaves its handle null.
     */
    private fun declaredField(name: String): Field =
        Activity::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun threadMethod(name: String, vararg types: Class<*>): Method? =
        runCatching { threadClass!!.getDeclaredMethod(name, *types).apply { isAccessible = true } }.getOrNull()
}
