// Stand-in for androidx.core's InputContentInfoCompat.InputContentInfoCompatImpl under an invented name (implemented by
// app/ui/dispatch/ProcessorSupport.kt).
package app.ui.dispatch

import android.content.ClipDescription
import android.net.Uri

interface ContentInfoSource {
    fun getContentUri(): Uri?

    fun getDescription(): ClipDescription?

    fun getLinkUri(): Uri?

    fun getInputInfo(): Any?

    fun requestPermission()
}
