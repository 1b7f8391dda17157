// Stand-in: androidx.core's NotificationCompat.BigPictureStyle under the invented name MyFirebaseMessagingService uses,
// with the fields that the NotificationCompat code inlined there sets (the picture, and the large icon shown when
// expanded); they are handed on to the served style when it is applied.
package coreapp;

import android.graphics.Bitmap;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

public class BigPictureStyle extends NotificationCompat.BigPictureStyle {
    public IconCompat pictureIcon;
    public Bitmap bigLargeIcon;
    public boolean bigLargeIconSet;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        if (pictureIcon != null) {
            bigPicture(pictureIcon.getBitmap());
        }
        if (bigLargeIconSet) {
            bigLargeIcon(bigLargeIcon);
        }
        super.apply(builder);
    }
}
