// Stand-in: emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader as the font-loading branch folded into
// app/ads/SwitchRunnable (its default kind, library code) drives it: it fetches the requested font through androidx.core's
// FontsContractCompat and tells its callback of the loaded metadata or of the failure.
package app.fonts

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.emoji.EmojiMetadata

class FontLoader(val context: Context, private val request: FontRequest) {
    val lock = Any()
    var loaderCallback: LoaderCallback? = null

    interface LoaderCallback {
        fun onLoaded(metadata: EmojiMetadata)

        fun onFailed(throwable: Throwable)
    }

    fun fetchFont(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    fun cleanUp() {
        synchronized(lock) {
            loaderCallback = null
        }
    }
}
