package com.dallelia.ahlyringtones

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start, not a test (surefire runs it only when named: `mvn -q -B test -Dtest=Start`, see the README): Robolectric,
 * the app's host, launches the manifest's launcher activity, then each activity that the one showing starts, running the
 * main looper a second after each. The backend stand-in runs in-process on backend.port (8080 by default) over
 * backend.data (stubs/backend/backend.json by default); Firestore reads the file that firestore.data names. It prints the
 * activity and the fragments showing at the end and saves a screenshot of the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val backend = BackendServer.start(Integer.getInteger("backend.port", 8080),
            System.getProperty("backend.data", "stubs/backend/backend.json"))
        System.setProperty("backend.url", "http://localhost:${backend.getPort()}/")
        val context = RuntimeEnvironment.getApplication()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            intent = shadowOf(activity).nextStartedActivity
        }
        println("activity: ${activity!!.javaClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filter { it.isVisible }
            ?.forEach { println("fragment: ${it.javaClass.name}") }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
        backend.stop()
    }
}
