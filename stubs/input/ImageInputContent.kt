// Stand-in: androidx.core's InputContentInfoCompat implementation interface (private), as app/dispatch2/
// CallbackDispatcher's commitContent (library code) reads the content an input method commits.
package input

import android.content.ClipDescription
import android.net.Uri

interface ImageInputContent {
    val description: ClipDescription

    fun getContentUri(): Uri

    fun getLinkUri(): Uri?

    fun getInputContentInfo(): Any?

    fun requestPermission()
}
