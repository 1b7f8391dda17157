// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here): a plain sign-in service
// whose accounts live in memory for the life of the process. Sign-up, e-mail/password and credential sign-in, the reset
// mail, the signed-in user and sign-out behave as the app expects; every result comes as a play-services Task.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {

    private val accounts = ArrayList<FirebaseUser>()

    /** The signed-in user, or null when nobody is signed in. */
    var currentUser: FirebaseUser? = null
        private set

    val uid: String?
        get() = currentUser?.uid

    /** Creates the account and signs it in; an e-mail that already has an account fails. */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = answer {
        if (findByEmail(email) != null) {
            throw FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
        val user = FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""))
        user.email = email
        user.password = password
        accounts.add(user)
        signIn(user)
    }

    /** An unknown e-mail and a wrong password fail alike, with invalid credentials. */
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        signInWithCredential(EmailAuthProvider.getCredential(email, password))

    /**
     * An e-mail credential signs in to its account; a Google credential signs in to the account of the Google user that
     * its token names, or to a new one with the token's e-mail, name and photo. A token that is no JWT fails.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = answer {
        val user = if (credential is EmailAuthCredential) {
            accounts.firstOrNull { credential.matches(it) } ?: throw invalidCredentials()
        } else {
            val claims = (credential as GoogleAuthCredential).claims ?: throw invalidCredentials()
            accounts.firstOrNull { credential.matches(it) }
                ?: FirebaseUser(this, UUID.randomUUID().toString().replace("-", "")).also {
                    it.googleSubject = claims.getString("sub")
                    it.email = claims.optString("email").ifEmpty { null }
                    it.displayName = claims.optString("name").ifEmpty { null }
                    it.photoUrl = claims.optString("picture").ifEmpty { null }?.let(Uri::parse)
                    accounts.add(it)
                }
        }
        signIn(user)
    }

    /** Nothing is mailed here: the request succeeds for an e-mail that has an account and fails for any other. */
    fun sendPasswordResetEmail(email: String): Task<Void> = answer {
        findByEmail(email) ?: throw FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        null
    }

    fun signOut() {
        currentUser = null
    }

    internal fun findByEmail(email: String?): FirebaseUser? = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun signIn(user: FirebaseUser): AuthResult {
        currentUser = user
        return object : AuthResult {
            override val user: FirebaseUser = user
        }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        internal fun invalidCredentials() =
            FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is incorrect, malformed or has expired.")

        /** Runs [work] now and hands its result, or the exception it threw, to an already completed Task. */
        internal fun <T> answer(work: () -> T?): Task<T> =
            try {
                Tasks.forResult<T>(work())
            } catch (e: FirebaseAuthException) {
                Tasks.forException(e)
            }
    }
}
