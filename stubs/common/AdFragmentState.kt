// The app's name for kotlin's empty list (emptyList()).
package common

object AdFragmentState {
    val empty: List<Nothing>
        get() = emptyList()
}
