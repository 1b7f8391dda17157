// Stand-in for Kotlin's LongArray.copyInto under an invented name (used by app/compat2/CompatWrapper.kt).
package collections

object ArrayOps {
    @JvmStatic
    fun copyRange(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }
}
