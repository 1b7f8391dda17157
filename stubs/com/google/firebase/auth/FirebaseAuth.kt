// Smallest form of Firebase Authentication's entry point (firebase-auth is not served here; issue 4 writes its stand-in
// with in-memory accounts): the backend requests read the signed-in user's id, and nobody signs in with this form.
package com.google.firebase.auth

class FirebaseAuth private constructor() {

    /** The signed-in user's id, or null when nobody is signed in. */
    val uid: String?
        get() = null

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
