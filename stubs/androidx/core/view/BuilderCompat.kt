// Stand-in: androidx.core's ContentInfoCompat.BuilderCompat (a nested, package-private interface of the served class),
// implemented by app/compat2/CompatWrapper.kt: the flags, link URI and extras set on the content being built.
package androidx.core.view

import android.net.Uri
import android.os.Bundle

interface BuilderCompat {
    fun build(): ContentInfoCompat

    fun setFlags(flags: Int)

    fun setLinkUri(linkUri: Uri?)

    fun setExtras(extras: Bundle?)
}
