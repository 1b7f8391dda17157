// Stand-in for Firebase Authentication's credentials (see FirebaseAuth.kt): an e-mail address with its password, or a
// Google ID token, each matched against the in-memory accounts.
package com.google.firebase.auth

abstract class AuthCredential internal constructor() {
    internal abstract fun matches(user: FirebaseUser): Boolean
}

class EmailAuthCredential internal constructor(private val email: String, private val password: String) : AuthCredential() {
    override fun matches(user: FirebaseUser) =
        user.email.equals(email, ignoreCase = true) && user.password != null && user.password == password
}

class GoogleAuthCredential internal constructor(internal val idToken: String?) : AuthCredential() {
    override fun matches(user: FirebaseUser) = idToken != null && user.token == idToken
}

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    /** The access token plays no part here. */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken)
}
