// Lifecycle's MutableLiveData under its shrunk name, as the app calls it: i sets the value (on the main thread).
package androidx.lifecycle

open class H_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun i(value: T) {
        setValue(value)
    }
}
