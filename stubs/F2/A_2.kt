// The app's Picasso loader (app.imageloader.ImageLoader) under its shrunk names, as VideoAdapter calls it: d() is the
// loader, e(path) a request whose d is the placeholder and c the no-fade flag, and a(view, callback) loads it.
package F2

import android.widget.ImageView
import app.imageloader.ImageLoader
import com.squareup.picasso.Callback

class A_2 private constructor() {

    fun e(path: String?) = Request(path)

    class Request internal constructor(private val path: String?) {
        @JvmField
        var d = 0

        @JvmField
        var c = false

        fun a(view: ImageView, callback: Callback?) {
            val request = ImageLoader.get().load(path)
            request.placeholderResId = d
            request.noFade = c
            request.into(view, callback)
        }
    }

    companion object {
        private val loader = A_2()

        @JvmStatic
        fun d(): A_2 = loader
    }
}
