// The request of the app's Picasso loader (see ImageLoader.kt): its settings, under the several names the app gives
// them, become Picasso's placeholder(), fit(), noFade() and a circular crop when into() hands the load on to Picasso.
package app.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Transformation

class ImageRequest private constructor(private val loader: ImageLoader, private val path: String?, private val uri: Uri?) {

    constructor(loader: ImageLoader, uri: Uri?) : this(loader, null, uri)

    internal constructor(loader: ImageLoader, path: String?) : this(loader, path, null)

    /** The drawable shown until the image is there (0: none); also called placeholderRes and placeholder. */
    var placeholderResId = 0
    var placeholderRes: Int
        get() = placeholderResId
        set(value) {
            placeholderResId = value
        }
    var placeholder: Int
        get() = placeholderResId
        set(value) {
            placeholderResId = value
        }

    /** Resize the image to the view's size once it is laid out; also called fit and deferred. */
    var fitToTarget = false
    var fit: Boolean
        get() = fitToTarget
        set(value) {
            fitToTarget = value
        }
    var deferred: Boolean
        get() = fitToTarget
        set(value) {
            fitToTarget = value
        }

    /** Show the image without fading it in; fadeIn and crossFade say the opposite. */
    var noFade = false
    var fadeIn: Boolean
        get() = !noFade
        set(value) {
            noFade = !value
        }
    var crossFade: Boolean
        get() = !noFade
        set(value) {
            noFade = !value
        }

    private var circular = false

    fun placeholder(resId: Int): ImageRequest = apply { placeholderResId = resId }

    fun circular(circular: Boolean): ImageRequest = apply { this.circular = circular }

    fun into(view: ImageView) = into(view, null)

    fun into(view: ImageView, callback: Callback?) {
        val picasso = loader.picasso(view.context)
        val creator = if (uri != null || path == null) picasso.load(uri) else picasso.load(path)
        if (placeholderResId != 0) creator.placeholder(placeholderResId)
        if (fitToTarget) creator.fit()
        if (noFade) creator.noFade()
        if (circular) creator.transform(CircleCrop)
        creator.into(view, callback)
    }

    /** Crops the image to the circle inside its centred square. */
    private object CircleCrop : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            val size = minOf(source.width, source.height)
            val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader.setLocalMatrix(Matrix().apply { setTranslate((size - source.width) / 2f, (size - source.height) / 2f) })
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
            Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
            source.recycle()
            return output
        }

        override fun key() = "circle"
    }
}
