// Stand-in: Firestore's ListenerRegistration (Firestore is not served), which app/ads/SwitchRunnable's kind 17 (library
// code) removes.
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
