package helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import java.io.IOException
import java.net.URL

/**
 * Loads the image at a URL off the main thread, for a news notification's big picture: execute(url).get() waits for
 * it. An image that cannot be read gives no bitmap, and the caller decides what follows.
 */
@Suppress("DEPRECATION")
class BitmapLoaderTask : AsyncTask<String, Void, Bitmap>() {
    override fun doInBackground(vararg urls: String): Bitmap? {
        return try {
            URL(urls[0]).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }
}
