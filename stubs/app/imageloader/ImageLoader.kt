// The app's name for Picasso (served, com.squareup.picasso), as the app calls it: the loader (get(), getInstance(),
// instance) makes an ImageRequest whose settings the app sets as fields, and into() hands the request on to Picasso.
package app.imageloader

import android.content.Context
import android.net.Uri
import com.squareup.picasso.Picasso

class ImageLoader private constructor() {

    fun load(path: String?): ImageRequest = ImageRequest(this, path)

    fun load(uri: Uri?): ImageRequest = ImageRequest(this, uri)

    /** Picasso's shared instance; when no PicassoProvider gave Picasso its context, one is built on the view's. */
    internal fun picasso(context: Context): Picasso = synchronized(this) {
        try {
            Picasso.get()
        } catch (e: IllegalStateException) {
            Picasso.Builder(context.applicationContext).build().also { Picasso.setSingletonInstance(it) }
        }
    }

    companion object {
        private val loader = ImageLoader()

        @JvmStatic
        fun get(): ImageLoader = loader

        @JvmStatic
        fun getInstance(): ImageLoader = loader

        @get:JvmName("instance")
        val instance: ImageLoader
            get() = loader
    }
}
