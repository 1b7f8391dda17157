/*
 * Sends a Firebase MESSAGING_EVENT intent straight to MyFirebaseMessagingService through
 * Robolectric's service controller, then reads what reaches NotificationManager. deliver() builds
 * the message with news id 42 and an image URI, then creates and starts the service. The tests
 * check the posted notification and its content intent, a message whose image file is missing, and
 * delivery with the notifications preference turned off.
 */
package com.dallelia.ahlyringtones.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dallelia.ahlyringtones.MyApplication
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.MainActivity
import model.NewsItem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask

/** A news message becomes a notification that opens the news in the main screen, unless notifications are off. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The default image is a file URI to a drawable in the source tree, resolved against the
     * working directory, so it loads as a real bitmap.
     */
    private fun deliver(image: String = File("src/main/res/drawable/splash_logo.png").toURI().toString()) {
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("id", "42").putExtra("resource_id", "3").putExtra("is_favorite", "false")
            .putExtra("title", "Derby won").putExtra("description", "Two goals in the second half")
            .putExtra("image", image)
        // startCommand hands the message intent to the created service as a started command.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
    }

    @Test
    fun messageBecomesANotificationOpeningTheNews() {
        deliver()
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals(context.getString(R.string.channel_01), posted.channelId)
        assertTrue(notifications.getNotificationChannel(posted.channelId) != null)
        assertEquals("Derby won", shadowOf(posted).contentTitle)
        // A non-null bigPicture shows that the image was loaded and attached to the notification.
        assertNotNull(shadowOf(posted).bigPicture)
        // savedIntent is the intent held by the PendingIntent; its "news" extra carries the
        // message's id "42" as the Long 42.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(42L, opened.getParcelableExtra<NewsItem>("news")!!.id)
    }

    @Test
    fun aMessageWhoseImageCantBeReadIsDroppedWithNoFailureOnTheLoadersThread() {
        val failures = mutableListOf<Throwable>()
        val workers = mutableListOf<Thread>()
        // Each AsyncTask runs on its own thread, with a handler that collects uncaught exceptions.
        // A failure while loading the image is therefore recorded instead of lost, and joining
        // every thread waits for them all before the checks.
        ShadowPausedAsyncTask.overrideExecutor { task ->
            workers += Thread(task).apply { setUncaughtExceptionHandler { _, e -> failures += e }; start() }
        }
        deliver(File("src/main/res/drawable/missing.png").toURI().toString())
        workers.forEach { it.join() }
        assertEquals(emptyList<Throwable>(), failures)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun nothingIsShownWithNotificationsOff() {
        // commit writes the preference synchronously, so notifications are off before the message
        // arrives.
        MyApplication.preferences.edit().putBoolean(context.getString(R.string.pref_key_notifications), false).commit()
        deliver()
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
