// Stand-in: androidx.core's ContentInfoCompat.BuilderCompatImpl (package-private, before API 31) under its shrunk name:
// the clip (b) and the source (c) set on it, handing on to ContentInfoCompat.Builder.
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

class d_2 : c_2 {
    var b: ClipData? = null
    var c = 0
    private var flags = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun d(uri: Uri?) {
        linkUri = uri
    }

    override fun h(flags: Int) {
        this.flags = flags
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build(): f_2 =
        ContentInfoCompat.Builder(b!!, c).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build()
}
