// Stand-in for emoji2's flatbuffers MetadataItem table under an invented name (used by app/ui/dispatch/ProcessorSupport.kt).
package fonts

interface MetadataTable {
    val buffer: Any
    val position: Int

    fun offset(field: Int): Int
}
