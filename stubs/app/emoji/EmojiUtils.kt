// Stand-in: emoji2's helpers that the font-loading branch of app/ads/SwitchRunnable (library code) calls: reading the
// emoji metadata of a font file (handed on to emoji2's MetadataRepo, which reads it), and a trace section's name.
package app.emoji

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.flatbuffer.MetadataList
import java.nio.ByteBuffer

object EmojiUtils {
    fun readMetadata(buffer: ByteBuffer): MetadataList = MetadataRepo.create(Typeface.DEFAULT, buffer).metadataList

    /** Trace section names are limited to 127 characters. */
    fun sectionName(name: String): String = name.take(127)
}
