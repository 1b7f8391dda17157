// Stand-in for emoji2's MetadataRepo and Compose's tracked child vector under invented names (used by
// app/ui/dispatch/ProcessorSupport.kt).
package support

import emoji.EmojiNode

interface MetadataRepository {
    val root: EmojiNode
}

// vector holds the items, onChanged is called after each change
interface TrackedVector {
    val vector: Any
    val onChanged: Any
}
