// Stand-in: androidx.core's ContentInfoCompat.Compat (a nested, private interface of the served class), implemented by
// app/compat2/CompatWrapper.kt: the wrapped platform ContentInfo, its clip, source and flags.
package androidx.core.view

import android.content.ClipData
import android.view.ContentInfo

interface Compat {
    fun getWrapped(): ContentInfo

    fun getClip(): ClipData

    fun getSource(): Int

    fun getFlags(): Int
}
