// The app's name for copying a list into a new ArrayList (kotlin's toCollection(ArrayList())).
package app.collections

object CollectionUtils {
    fun <T> toArrayList(list: List<T>): ArrayList<T> = ArrayList(list)
}
