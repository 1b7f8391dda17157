/*
 * Turns incoming push messages into system notifications. onMessageReceived reads the message's
 * data map into a NewsItem and wraps the item in an intent that reopens MainActivity with the item
 * as the "news" extra. It then posts a notification with the item's title and description and,
 * when an image value is present, a bitmap loaded by BitmapLoaderTask. Nothing is posted unless
 * notificationsEnabled, read when the service instance is created, is true. On Android O and later
 * the channel is created before each notify, and a token refresh only writes a log line.
 */
package com.dallelia.ahlyringtones.service

import coreapp.AudioAttributesHelper
import coreapp.BigPictureStyle
import coreapp.NotificationBuilder

import model.NewsItem

import helpers.BitmapLoaderTask
import helpers.NotificationChannelHelper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.graphics.drawable.IconCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dallelia.ahlyringtones.MyApplication
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Read once when this service instance is constructed, so a later change to the preference
     * only applies to a later instance of the service.
     * Unset, it is on, as the settings switch shows it.
     */
    val notificationsEnabled = MyApplication.preferences.getBoolean(
        MyApplication.appContext.getString(R.string.pref_key_notifications), true
    )

    /**
     * A new token goes to sendRegistrationTokenToServer, which only writes a debug log line.
     */
    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed token received")
        sendRegistrationTokenToServer(token)
    }

    /**
     * Every step sits in one try block, so any failure drops the message and only prints the stack
     * trace. Failures include a missing "id", "resource_id" or "is_favorite" key, where the !!
     * throws, or a value that does not parse as a number.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (notificationsEnabled) {
            try {
                // every field change is reported to bound views by its property id
                val news = NewsItem()
                // The id is parsed as a Long but later cut to Int for both the PendingIntent
                // request code and the notification id.
                news.id = remoteMessage.data["id"]!!.toLong()
                news.notifyPropertyChanged(14)
                news.resourceId = remoteMessage.data["resource_id"]!!.toInt()
                news.notifyPropertyChanged(26)
                // The string fields stay null when their keys are absent; of them only image is
                // checked before use.
                news.resource = remoteMessage.data["resource"]
                news.notifyPropertyChanged(25)
                news.logo = remoteMessage.data["logo"]
                news.notifyPropertyChanged(19)
                news.title = remoteMessage.data["title"]
                news.notifyPropertyChanged(27)
                news.image = remoteMessage.data["image"]
                news.notifyPropertyChanged(15)
                news.description = remoteMessage.data["description"]
                news.notifyPropertyChanged(9)
                news.date = remoteMessage.data["date"]
                news.notifyPropertyChanged(7)
                news.url = remoteMessage.data["url"]
                news.notifyPropertyChanged(30)
                // toBoolean gives true only for "true" in any letter case, so "1", "yes" or any
                // other value gives false.
                news.setFavorite(remoteMessage.data["is_favorite"]!!.toBoolean())
                val intent = Intent(this, MainActivity::class.java)
                // MainActivity.onResume reads this "news" extra, opens the item's detail and then
                // removes the extra.
                intent.putExtra("news", news)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // FLAG_IMMUTABLE keeps the extras fixed after creation, and FLAG_ONE_SHOT lets the
                // intent be sent only once.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    news.id.toInt(), intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val builder = NotificationBuilder(this, "أهلاوي")
                builder.notification.icon = R.drawable.ic_status_bar
                builder.contentTitle = NotificationBuilder.limitLength(news.title)
                builder.contentText = NotificationBuilder.limitLength(news.description)
                builder.priority = 0
                builder.groupKey = "reminder"
                builder.visibility = 1
                builder.setAutoCancel(true)
                val notification: Notification = builder.notification
                notification.sound = soundUri
                notification.audioStreamType = Notification.STREAM_DEFAULT
                // The attributes are built inside out: a new builder gets the sonification content
                // type, then the notification usage, and is then built.
                notification.audioAttributes = AudioAttributesHelper.build(
                    AudioAttributesHelper.setUsage(
                        AudioAttributesHelper.setContentType(
                            AudioAttributesHelper.createBuilder(),
                            AudioAttributes.CONTENT_TYPE_SONIFICATION
                        ),
                        AudioAttributes.USAGE_NOTIFICATION
                    )
                )
                builder.contentIntent = pendingIntent
                // A bitmap is fetched only when there is an image value. The call to get waits for
                // the load to finish before the notification is built, and the same bitmap serves
                // as both the large icon and the big picture.
                if (news.image != null) {
                    val bitmap: Bitmap = BitmapLoaderTask().execute(news.image).get()
                    builder.setLargeIcon(bitmap)
                    val bigPicStyle = BigPictureStyle()
                    bigPicStyle.pictureIcon = IconCompat.createWithBitmap(bitmap)
                    bigPicStyle.bigLargeIcon = null
                    bigPicStyle.bigLargeIconSet = true
                    builder.setStyle(bigPicStyle)
                }
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from Android O. Creating a channel whose id already exists
                // makes no second channel, so repeating this for every message leaves one channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannelHelper.channelImportance()
                    val channel: NotificationChannel =
                        NotificationChannelHelper.createChannel(getString(R.string.channel_01))
                    channel.description = getString(R.string.channel_description)
                    notificationManager.createNotificationChannel(channel)
                }
                // Because the notification id is the item id cut to Int, a later message with the
                // same id replaces this notification instead of adding another.
                notificationManager.notify(news.id.toInt(), builder.build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The token is only named in the log call; nothing else is done with it.
     */
    private fun sendRegistrationTokenToServer(token: String) {
        Log.d("MyFirebaseMsgService", "sendRegistrationTokenToServer()")
    }
}
