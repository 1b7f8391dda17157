// Lifecycle's LifecycleOwner under its shrunk name.
package androidx.lifecycle

typealias x_2 = LifecycleOwner
