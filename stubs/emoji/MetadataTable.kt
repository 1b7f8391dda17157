// Stand-in for emoji2's flatbuffers MetadataItem table under an invented name (used by app/ui/dispatch/ProcessorSupport.kt).
// Not in a package "fonts": a fonts/ folder on the class path hides Robolectric's own fonts from its native graphics.
package emoji

interface MetadataTable {
    val buffer: Any
    val position: Int

    fun offset(field: Int): Int
}
