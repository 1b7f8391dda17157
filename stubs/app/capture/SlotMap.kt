// Stand-in: androidx.collection's open-addressing maps (IntObjectMap, ScatterMap) as the Compose capture code folded into
// app/ads/SwitchRunnable (kind 2, library code) scans them: keys and values in slots, and one control byte per slot, eight
// to a metadata word (below 0x80 a filled slot, 0x80 an empty one, 0xFF the end). The capacity is 8n - 1 slots.
package app.capture

class SlotMap {
    var keys = arrayOfNulls<Any?>(7)
    var values = arrayOfNulls<Any?>(7)
    var metadata = emptyMetadata(7)

    fun containsKey(key: Any?): Boolean = indexOf(key) >= 0

    fun get(key: Any?): Any? {
        val index = indexOf(key)
        return if (index < 0) null else values[index]
    }

    fun set(key: Any?, value: Any?) {
        var index = indexOf(key)
        if (index < 0) {
            index = keys.indices.firstOrNull { !isFilled(it) } ?: grow()
            keys[index] = key
            metadata[index shr 3] = metadata[index shr 3] and (0xffL shl ((index and 7) shl 3)).inv()
        }
        values[index] = value
    }

    fun copy() = SlotMap().also {
        it.keys = keys.copyOf()
        it.values = values.copyOf()
        it.metadata = metadata.copyOf()
    }

    fun clear() {
        keys.fill(null)
        values.fill(null)
        metadata = emptyMetadata(keys.size)
    }

    private fun isFilled(index: Int) = ((metadata[index shr 3] ushr ((index and 7) shl 3)) and 0xffL) < 0x80L

    private fun indexOf(key: Any?): Int = keys.indices.firstOrNull { isFilled(it) && keys[it] == key } ?: -1

    /** Doubles the capacity with the filled slots in their places; returns the first new slot. */
    private fun grow(): Int {
        val capacity = keys.size
        val oldMetadata = metadata
        keys = keys.copyOf(capacity * 2 + 1)
        values = values.copyOf(capacity * 2 + 1)
        metadata = emptyMetadata(keys.size)
        oldMetadata.copyInto(metadata, 0, 0, (capacity + 1) / 8)
        // the old end byte stands where the first new slot is: that slot becomes empty
        val shift = (capacity and 7) shl 3
        metadata[capacity shr 3] = (metadata[capacity shr 3] and (0xffL shl shift).inv()) or (0x80L shl shift)
        return capacity
    }

    private companion object {
        fun emptyMetadata(capacity: Int): LongArray {
            val words = LongArray((capacity + 1) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
            words[capacity shr 3] = words[capacity shr 3] or (0xffL shl ((capacity and 7) shl 3))
            return words
        }
    }
}
