// Stand-in: androidx.core's NotificationCompat.Builder under the invented name MyFirebaseMessagingService calls, with the
// fields that the NotificationCompat code inlined there sets (the notification's icon and sound, the title, text,
// priority, group, visibility and content intent); build hands them all on to a served NotificationCompat.Builder.
package coreapp;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.core.app.NotificationCompat;

public class NotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public String groupKey;
    public int visibility;
    public PendingIntent contentIntent;
    private final NotificationCompat.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    /** Texts longer than the platform keeps are cut to that length. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > MAX_TEXT_LENGTH ? text.subSequence(0, MAX_TEXT_LENGTH) : text;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    public NotificationBuilder setStyle(NotificationCompat.Style style) {
        builder.setStyle(style);
        return this;
    }

    public Notification build() {
        builder.setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText)
                .setPriority(priority).setGroup(groupKey).setVisibility(visibility).setContentIntent(contentIntent);
        if (notification.sound != null) {
            builder.setSound(notification.sound);
        }
        return builder.build();
    }
}
