// Stand-in for Firebase Authentication's credentials (see FirebaseAuth.kt): an e-mail address with its password, or a
// Google ID token, each matched against the in-memory accounts. A Google ID token is a JWT: its middle part is base64url
// JSON whose claims give the Google user (sub) and the e-mail, name and photo of the account it opens; the signature is
// not checked here.
package com.google.firebase.auth

import org.json.JSONException
import org.json.JSONObject
import java.util.Base64

abstract class AuthCredential internal constructor() {
    internal abstract fun matches(user: FirebaseUser): Boolean
}

class EmailAuthCredential internal constructor(private val email: String, private val password: String) : AuthCredential() {
    override fun matches(user: FirebaseUser) =
        user.email.equals(email, ignoreCase = true) && user.password != null && user.password == password
}

class GoogleAuthCredential internal constructor(idToken: String?) : AuthCredential() {
    /** The token's claims, or null when the token is no JWT naming a Google user ("sub"). */
    internal val claims: JSONObject? = try {
        val parts = idToken?.split('.')
        if (parts?.size == 3) JSONObject(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8))
            .takeIf { it.optString("sub").isNotEmpty() } else null
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: JSONException) {
        null
    }

    override fun matches(user: FirebaseUser) = claims != null && user.googleSubject == claims.getString("sub")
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
