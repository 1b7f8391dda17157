// Stand-in: androidx.core's ContentInfoCompat.BuilderCompat (package-private) under its shrunk name, with its shrunk
// setters (d the link URI, h the flags), as app/dispatch2/CallbackDispatcher and app/compat2/CompatWrapper (library code)
// use it. build gives a ContentInfoCompat, which ViewCompat takes.
package androidx.core.view

import android.net.Uri
import android.os.Bundle

interface c_2 {
    fun d(uri: Uri?)

    fun h(flags: Int)

    fun setExtras(extras: Bundle?)

    fun build(): ContentInfoCompat

    fun setLinkUri(uri: Uri?) = d(uri)
}
