// Stand-in for androidx.collection's MutableLongList under an invented name (built by app/compat2/CompatWrapper.kt):
// its backing array and size.
package longs

class Invalidator(initialCapacity: Int) {
    @JvmField
    var content = LongArray(initialCapacity)

    @JvmField
    var size = 0
}
