// Stand-ins: Firestore's internal task queue and helpers, which app/dispatch/SwitchingComparator (library code) names;
// the app's Firestore stand-in needs none of them. Only their orders are used.
package com.google.firebase.firestore.util

/** Delayed tasks run in the order of their target time. */
object AsyncQueue {
    class DelayedTask(val targetTimeMs: Long)

    fun a(a: DelayedTask, b: DelayedTask): Int = a.targetTimeMs.compareTo(b.targetTimeMs)
}

/** The natural order of comparable values. */
object Util {
    @Suppress("UNCHECKED_CAST")
    fun a(a: Comparable<*>, b: Comparable<*>): Int = (a as Comparable<Any>).compareTo(b)
}
