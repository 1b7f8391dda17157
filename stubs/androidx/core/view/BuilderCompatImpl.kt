// Stand-in: androidx.core's ContentInfoCompat.BuilderCompatImpl (nested and package-private, before API 31): the clip
// (mClip) and the source (mSource) set on it, handing on to ContentInfoCompat.Builder.
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

class BuilderCompatImpl : BuilderCompat {
    var mClip: ClipData? = null
    var mSource = 0
    private var flags = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(linkUri: Uri?) {
        this.linkUri = linkUri
    }

    override fun setFlags(flags: Int) {
        this.flags = flags
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(mClip!!, mSource).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build()
}
