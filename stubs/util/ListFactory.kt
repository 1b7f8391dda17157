// The app's name for kotlin's listOf(...), called of(...) here and listOf(...) as common.ImageAdapter.
package util

object ListFactory {
    fun <T> of(vararg elements: T): List<T> = elements.asList()

    fun <T> listOf(vararg elements: T): List<T> = elements.asList()
}
