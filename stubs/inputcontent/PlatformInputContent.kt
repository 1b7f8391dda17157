// Stand-in for androidx.core's InputContentInfoCompat API 25 implementation under an invented name (built by
// app/compat2/CompatWrapper.kt): the platform InputContentInfo.
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class PlatformInputContent(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    val info = InputContentInfo(contentUri!!, description!!, linkUri)
}
