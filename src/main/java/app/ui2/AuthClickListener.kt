/*
 * Handles clicks on the password-reset screen. Action 0 navigates away. Any other action checks
 * the typed e-mail address and asks Firebase Auth to send a reset message. The result goes to
 * CallbackDispatcher objects built around the owning fragment.
 */
package app.ui2

import com.dallelia.ahlyringtones.R
import android.view.View
import app.dispatch2.CallbackDispatcher
import app.ui.dispatch.DispatchingFunction

class AuthClickListener(
    private val owner: ResetPasswordFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * Action 0 shows the e-mail login (EmailLoginFragment); any other value submits a reset email.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.navigator.showFragment(owner.requireActivity(), EmailLoginFragment())
            }
            else -> {
                val binding = owner.binding
                // Trimming drops every character at or below a space, so input made only of blanks
                // counts as empty and is rejected before any network call.
                val query = binding.queryInput.text.toString().trim { it <= ' ' }
                if (query.isEmpty()) {
                    binding.queryInput.error = owner.getString(R.string.email)
                    binding.queryInput.requestFocus()
                    return
                }
                owner.mAuth.sendPasswordResetEmail(query)
                    .addOnSuccessListener(CallbackDispatcher(DispatchingFunction(owner, 6), 15))
                    .addOnFailureListener(CallbackDispatcher(owner, 16))
            }
        }
    }
}
