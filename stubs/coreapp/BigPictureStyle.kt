// The app's name for androidx.core's NotificationCompat.BigPictureStyle, whose fields the app sets directly: the picture,
// and the large icon shown when expanded, which applies once bigLargeIconSet is true (null hides it).
package coreapp

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

class BigPictureStyle : NotificationCompat.BigPictureStyle() {

    var pictureIcon: IconCompat? = null
        set(value) {
            field = value
            bigPicture(value?.bitmap)
        }

    var bigLargeIcon: IconCompat? = null
        set(value) {
            field = value
            if (bigLargeIconSet) bigLargeIcon(value?.bitmap as Bitmap?)
        }

    var bigLargeIconSet = false
        set(value) {
            field = value
            if (value) bigLargeIcon(bigLargeIcon?.bitmap as Bitmap?)
        }
}
