// Stand-in for emoji2's package-private EmojiProcessor pieces (its callback, metadata, trie node, glyph checker, match
// state machine) under invented names, used by the emoji code folded into app/ui/dispatch/ProcessorSupport.kt.
package emoji

import android.graphics.Paint
import android.text.TextPaint

interface EmojiCallback {
    fun handleEmoji(text: CharSequence, start: Int, end: Int, data: EmojiData): Boolean

    fun getResult(): Any?
}

interface GlyphChecker

class DefaultGlyphChecker : GlyphChecker {
    @JvmField
    val paint: Paint = TextPaint()

    companion object {
        @JvmField
        val STRING_BUILDERS = ThreadLocal<StringBuilder?>()
    }
}

// state 1 is idle, 2 walking a sequence
class MatchStateMachine(private val root: EmojiNode) {
    @JvmField var state = 1
    @JvmField var currentNode: EmojiNode = root
    @JvmField var flushNode: EmojiNode = root
    @JvmField var currentDepth = 0
    @JvmField var lastCodepoint = 0

    fun reset() {
        state = 1
        currentNode = root
        currentDepth = 0
    }

    // a single code point shows as emoji when the emoji variation selector follows it
    fun hasEmojiPresentation(): Boolean = lastCodepoint == 0xFE0F
}
