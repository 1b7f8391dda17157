// Stand-in: androidx.core's ContentInfoCompat.BuilderCompat under its shrunk name (implemented by
// app/compat2/CompatWrapper.kt): h sets the flags, d the link URI (also as setLinkUri).
package androidx.core.view

import android.net.Uri
import android.os.Bundle

interface c_2 {
    fun build(): f_2

    fun h(flags: Int)

    fun d(linkUri: Uri?)

    fun setLinkUri(linkUri: Uri?) = d(linkUri)

    fun setExtras(extras: Bundle?)
}
