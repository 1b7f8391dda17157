/*
 * Turns a click on one of LoginFragment's views into one of three actions, chosen by kind:
 * starting the Google sign-in flow, or swapping in the sign-up or email login screen through the
 * fragment's navigator. The sign-in result comes back to LoginFragment.onActivityResult under
 * SIGN_IN_REQUEST_CODE, where the token is exchanged for a Firebase credential.
 */
package app.ui2

import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dallelia.ahlyringtones.R

/**
 * kind 0 starts Google sign-in, 1 opens SignUpFragment, anything else opens EmailLoginFragment.
 */
class LoginClickListener(
    private val fragment: LoginFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The ID token is requested for the web client id so that the returned account
                // carries a token LoginFragment can turn into a Firebase credential. The email
                // address is requested as well.
                val signInOptions: GoogleSignInOptions =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(fragment.getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build()

                // Pass in the options to create a GoogleSignInClient.
                val googleSignInClient: GoogleSignInClient =
                    GoogleSignIn.getClient(fragment.requireActivity(), signInOptions)
                // Starts an intent to start the sign in flow and handles the response
                googleSignInClient.signOut()
                // signOut is called on the client before the intent is taken, so that an account
                // chosen earlier is not simply reused.
                val signInIntent = googleSignInClient.signInIntent
                fragment.startActivityForResult(
                    signInIntent, LoginFragment.SIGN_IN_REQUEST_CODE
                )
                return
            }
            // Any kind other than 0 or 1 opens EmailLoginFragment, including the 2 that
            // LoginFragment passes.
            1 -> fragment.navigator.showFragment(
                fragment.requireActivity(),
                SignUpFragment()
            )
            else -> fragment.navigator.showFragment(
                fragment.requireActivity(),
                EmailLoginFragment()
            )
        }
    }
}
