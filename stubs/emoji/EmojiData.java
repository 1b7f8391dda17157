// Stand-in for emoji2's TypefaceEmojiRasterizer (an emoji's metadata) under an invented name (used by
// app/ui/dispatch/ProcessorSupport.kt): flags caches the glyph check.
package emoji;

public interface EmojiData {
    int getFlags();

    void setFlags(int flags);

    MetadataTable getMetadataTable();
}
