/*
 * Reads the sign-up form from the fragment's binding, checks the fields in a fixed order and
 * starts Firebase account creation when all of them pass. Checking stops at the first failing
 * field. That field gets an error message and the focus, so the user sees one problem at a time.
 */
package app.ui2

import com.dallelia.ahlyringtones.R
import android.util.Patterns
import android.view.View
import app.ads.CallbackDispatcher

/**
 * Action 0 validates and submits the sign-up form. Action 1 opens EmailLoginFragment, and any other
 * value opens LoginFragment.
 */
class SignUpClickListener(val fragment: SignUpFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Trimming drops leading and trailing characters up to and including the space, so
                // control characters go as well; all three fields are trimmed the same way.
                val name = fragment.binding.nameInput.text.toString().trim { it <= ' ' }
                val email = fragment.binding.emailInput.text.toString()
                    .trim { it <= ' ' }
                val password = fragment.binding.mNoteInput.text.toString()
                    .trim { it <= ' ' }
                if (name.isEmpty()) {
                    fragment.binding.nameInput.error = fragment.getString(R.string.empty_name)
                    fragment.binding.nameInput.requestFocus()
                } else if (email.isEmpty()) {
                    fragment.binding.emailInput.error = fragment.getString(R.string.empty_email)
                    fragment.binding.emailInput.requestFocus()
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    fragment.binding.emailInput.error = fragment.getString(R.string.check_email)
                    fragment.binding.emailInput.requestFocus()
                } else if (password.isEmpty()) {
                    fragment.binding.mNoteInput.error = fragment.getString(R.string.empty_password)
                    fragment.binding.mNoteInput.requestFocus()
                } else if (password.length < 6) {
                    fragment.binding.mNoteInput.error = fragment.getString(R.string.check_password)
                    fragment.binding.mNoteInput.requestFocus()
                } else {
                    // The trimmed name goes to CallbackDispatcher with code 7, since the account
                    // call itself takes only email and password.
                    fragment.mAuth.createUserWithEmailAndPassword(email, password)
                     .addOnCompleteListener(CallbackDispatcher(7, fragment, name))
                }
            }
            1 -> {
                fragment.navigator.showFragment(fragment.requireActivity(), EmailLoginFragment())
            }
            else -> {
                fragment.navigator.showFragment(fragment.requireActivity(), LoginFragment())
            }
        }
    }

}
