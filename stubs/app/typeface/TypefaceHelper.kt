// Stand-in: androidx.core's TypefaceCompat implementation holder as the font-loading branch of app/ads/SwitchRunnable
// (library code) calls it; it hands on to TypefaceCompat.
package app.typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

object TypefaceHelper {
    val impl = Impl()

    class Impl {
        fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
