/*
 * Handles the clicks of the email login screen, choosing its behaviour from the action code fixed
 * at construction. Code 0 validates the two text fields and, if both pass, starts a Firebase email
 * sign-in whose result goes to a CallbackDispatcher. Codes 1 and 2, and every other value, swap in
 * another fragment through the fragment's navigator.
 */
package app.ui2

import com.dallelia.ahlyringtones.R
import android.util.Patterns
import android.view.View
import app.dispatch2.CallbackDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult

class EmailLoginClickListener(private val fragment: EmailLoginFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val email = fragment.binding.emailField.text.toString().trim { it <= ' ' }
                val password = fragment.binding.passwordField.text.toString().trim { it <= ' ' }
                // The checks run in order and stop at the first failure, so only one field gets an
                // error and the focus.
                if (email.isEmpty()) {
                    fragment.binding.emailField.error = fragment.getString(R.string.error_email_required)
                    fragment.binding.emailField.requestFocus()
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    fragment.binding.emailField.error = fragment.getString(R.string.error_invalid_email)
                    fragment.binding.emailField.requestFocus()
                } else if (password.isEmpty()) {
                    fragment.binding.passwordField.error = fragment.getString(R.string.error_password_required)
                    fragment.binding.passwordField.requestFocus()
                } else if (password.length < 6) {
                    fragment.binding.passwordField.error = fragment.getString(R.string.error_password_short)
                    fragment.binding.passwordField.requestFocus()
                } else {
                    fragment.auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(
                        CallbackDispatcher(fragment, 10) as OnCompleteListener<AuthResult>
                    )
                }
            }
            1 -> {
                fragment.navigator.showFragment(
                    fragment.requireActivity(),
                    ResetPasswordFragment()
                )
            }
            2 -> {
                fragment.navigator.showFragment(fragment.requireActivity(), SignUpFragment())
            }
            else -> {
                fragment.navigator.showFragment(fragment.requireActivity(), LoginFragment())
            }
        }
    }
}
