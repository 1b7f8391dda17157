// Stand-in for Firebase Authentication's user (see FirebaseAuth.kt): one in-memory account, its profile and the changes
// that need a recent sign-in (reauthenticate first), each answered as a play-services Task.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth.Companion.answer

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String
) {
    var email: String? = null
        internal set
    var displayName: String? = null
        internal set
    var photoUrl: Uri? = null
        internal set

    internal var password: String? = null
    /** The Google user ("sub" of the ID token) whose sign-in opened this account. */
    internal var googleSubject: String? = null
    private val created = System.currentTimeMillis()

    val metadata: FirebaseUserMetadata? = object : FirebaseUserMetadata {
        override val creationTimestamp: Long get() = created
    }

    /** Succeeds when the credential is this account's own (for e-mail: its address and current password). */
    fun reauthenticate(credential: AuthCredential): Task<Void> = answer {
        if (!credential.matches(this)) throw FirebaseAuth.invalidCredentials()
        null
    }

    fun updateEmail(email: String): Task<Void> = answer {
        val owner = auth.findByEmail(email)
        if (owner != null && owner !== this) {
            throw FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
        this.email = email
        null
    }

    fun updatePassword(password: String): Task<Void> = answer {
        this.password = password
        null
    }

    /** Sets the display name and photo that the request carries; the ones it leaves out stay. */
    fun updateProfile(request: UserProfileChangeRequest): Task<Void> = answer {
        if (request.displayNameSet) displayName = request.displayName
        if (request.photoUriSet) photoUrl = request.photoUri
        null
    }
}

interface FirebaseUserMetadata {
    val creationTimestamp: Long
}

interface AuthResult {
    val user: FirebaseUser?
}
