// Stand-in for Firebase Authentication's failures (see FirebaseAuth.kt), on the served FirebaseException.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

/** A wrong password, an unknown e-mail, or a credential that is not the account's own. */
class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
