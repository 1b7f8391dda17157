// Stand-in for Kotlin's sequence map/toList under an invented name (used by app/compat2/CompatWrapper.kt).
package sequences

object SequenceOps {
    @JvmStatic
    fun <T, R> transform(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> = sequence.map(transform)

    @JvmStatic
    fun <T> toList(sequence: Sequence<T>): List<T> = sequence.toList()
}
