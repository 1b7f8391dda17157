// Stand-in: androidx.core's TypefaceCompatUtil.mmap as the font-loading branch of app/ads/SwitchRunnable (library code)
// calls it: the font file behind a content URI, mapped into memory.
package app.io

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

object FileUtils {
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
