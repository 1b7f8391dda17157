// The app's name for androidx.core's NotificationCompat.Builder, whose fields the app sets directly: the title, text,
// priority, group, visibility and content intent hand on to the builder's setters; notification is the template whose
// icon, sound, stream type and audio attributes build() gives the notification it makes.
package coreapp

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    @get:JvmName("template")
    val notification = Notification()

    @get:JvmName("contentTitle") @set:JvmName("contentTitle")
    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    @get:JvmName("contentText") @set:JvmName("contentText")
    var contentText: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    @get:JvmName("priority") @set:JvmName("priority")
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) {
            field = value
            setPriority(value)
        }

    @get:JvmName("groupKey") @set:JvmName("groupKey")
    var groupKey: String? = null
        set(value) {
            field = value
            setGroup(value)
        }

    @get:JvmName("visibility") @set:JvmName("visibility")
    var visibility: Int = NotificationCompat.VISIBILITY_PRIVATE
        set(value) {
            field = value
            setVisibility(value)
        }

    @get:JvmName("contentIntent") @set:JvmName("contentIntent")
    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    override fun build(): Notification {
        if (notification.icon != 0) setSmallIcon(notification.icon)
        return super.build().also {
            it.sound = notification.sound
            it.audioStreamType = notification.audioStreamType
            it.audioAttributes = notification.audioAttributes
        }
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts a title or text to the length a notification keeps. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
