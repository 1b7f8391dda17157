// Stand-in: emoji2's MetadataRepo as the font-loading branch of app/ads/SwitchRunnable (library code) builds it: the
// emoji font and its metadata list.
package app.emoji

import android.graphics.Typeface
import androidx.emoji2.text.flatbuffer.MetadataList

class EmojiMetadata(val typeface: Typeface, val metadataList: MetadataList)
