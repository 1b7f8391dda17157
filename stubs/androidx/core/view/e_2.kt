// Stand-in: androidx.core's ContentInfoCompat.Compat under its shrunk name (implemented by app/compat2/CompatWrapper.kt):
// f the platform ContentInfo, g its clip, j its flags.
package androidx.core.view

import android.content.ClipData
import android.view.ContentInfo

interface e_2 {
    fun f(): ContentInfo

    fun g(): ClipData

    fun getSource(): Int

    fun j(): Int
}
