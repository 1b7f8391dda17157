// Stand-in for Firebase Authentication's credentials (see FirebaseAuth.kt): an e-mail address with its password, or a
// Google ID token, each matched against the in-memory accounts.
package com.google.firebase.auth

abstract class AuthCredential internal constructor(val provider: String) {
    internal abstract fun matches(user: FirebaseUser): Boolean
}

class EmailAuthCredential internal constructor(private val email: String, private val password: String) :
    AuthCredential(EmailAuthProvider.PROVIDER_ID) {
    override fun matches(user: FirebaseUser) =
        user.email.equals(email, ignoreCase = true) && user.password != null && user.password == password
}

class GoogleAuthCredential internal constructor(val idToken: String?, val accessToken: String?) :
    AuthCredential(GoogleAuthProvider.PROVIDER_ID) {
    override fun matches(user: FirebaseUser) = idToken != null && user.token == idToken
}

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)
}
