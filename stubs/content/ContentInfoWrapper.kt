// Stand-in: two androidx.core classes that app/dispatch2/CallbackDispatcher's commitContent (library code) names alike:
// InputContentInfoCompat, the committed content, whose implementation is [impl]; and ContentInfoCompat's API 31 builder,
// built from a clip and a source, which hands on to ContentInfoCompat.Builder.
package content

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import androidx.core.view.BuilderCompat
import input.ImageInputContent

class ContentInfoWrapper(clip: ClipData, source: Int) : BuilderCompat {
    var impl: ImageInputContent? = null
    private val builder = ContentInfoCompat.Builder(clip, source)

    override fun setLinkUri(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    override fun setFlags(flags: Int) {
        builder.setFlags(flags)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ContentInfoCompat = builder.build()
}
