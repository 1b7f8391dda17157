// Stand-in: two androidx.core classes that app/dispatch2/CallbackDispatcher's commitContent (library code) names alike:
// InputContentInfoCompat, the committed content, whose implementation is [impl]; and ContentInfoCompat's API 31 builder,
// built from a clip and a source, which hands on to ContentInfoCompat.Builder.
package content

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import androidx.core.view.c_2
import androidx.core.view.f_2
import input.ImageInputContent

class ContentInfoWrapper(clip: ClipData, source: Int) : c_2 {
    var impl: ImageInputContent? = null
    private val builder = ContentInfoCompat.Builder(clip, source)

    override fun d(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    override fun h(flags: Int) {
        builder.setFlags(flags)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): f_2 = builder.build()
}
