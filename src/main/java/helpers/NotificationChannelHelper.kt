package helpers

import android.app.NotificationChannel
import android.app.NotificationManager

/** The notification channel of the news pushes (API 26 and later), as MyFirebaseMessagingService registers it. */
object NotificationChannelHelper {
    /** The importance the news channel gets: sound, no heads-up. */
    fun channelImportance(): Int = NotificationManager.IMPORTANCE_DEFAULT

    /** The channel whose id and visible name are both name. */
    fun createChannel(name: String): NotificationChannel = NotificationChannel(name, name, channelImportance())
}
