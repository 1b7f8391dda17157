/*
 * Handles clicks for three fragment screens, and mode fixes which branch runs for the listener's
 * life. Mode 0 sends the comment field's text through the fragment's view model and tidies the
 * input. Mode 1 asks the offline screen to reload. Mode 2 checks three password fields in a fixed
 * order before re-authenticating the user. The listener keeps no state, so each click reads the
 * fragment's current bindings.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.ads.CallbackDispatcher
import com.dallelia.ahlyringtones.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.auth.EmailAuthProvider

/**
 * mode picks the host type: 0 NewsContentFragment, 1 OfflineFragment, 2 AccountFragment, anything else
 * does nothing. A host of another type throws ClassCastException.
 */
class ActionClickListener(
    val host: Fragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Post the comment, then clear the input and hide the keyboard
                val fragment = host as NewsContentFragment
                // The observer is tied to the fragment's view lifecycle, so LiveData stops
                // delivering to sendObserver once that view is destroyed.
                fragment.newsViewModel.sendingComment.observe(
                    fragment.viewLifecycleOwner,
                    fragment.sendObserver
                )
                // The text is read before the next line clears the field, so swapping the two
                // would send an empty comment.
                fragment.newsViewModel.addComment(fragment.news.id, fragment.binding.commentInput.text.toString())
                fragment.binding.commentInput.setText("")
                try {
                    // Without a context the cast of null throws, and the catch skips the keyboard
                    // and focus steps. By then the comment is already sent and the field emptied.
                    val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    // When nothing has focus the token is null and nothing is hidden.
                    imm.hideSoftInputFromWindow(
                        fragment.activity?.currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    fragment.binding.commentInput.clearFocus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                (host as OfflineFragment).refreshContent()
            }

            2 -> {
                // Validate the password fields, then re-authenticate with the user's email
                val fragment = host as AccountFragment
                val user = fragment.currentUser
                try {
                    // secondInput holds the current password, thirdInput the new one and
                    // firstInput the confirmation. Trimming drops spaces and control characters at
                    // both ends, so "  abc123 " counts as 6 characters. A null text throws and is
                    // caught below.
                    val currentPassword = fragment.binding.secondInput.text!!.toString().trim { it <= ' ' }
                    val newPassword = fragment.binding.thirdInput.text!!.toString().trim { it <= ' ' }
                    val confirmPassword = fragment.binding.firstInput.text!!.toString().trim { it <= ' ' }
                    when {
                        // Only the first failing check marks a field. For example, a 4-character
                        // current password shows the too-short error on secondInput, and the new
                        // and confirm fields are not checked.
                        currentPassword.isEmpty() -> {
                            fragment.binding.secondInput.error = fragment.getString(R.string.error_password_empty)
                            fragment.binding.secondInput.requestFocus()
                        }
                        currentPassword.length < 6 -> {
                            fragment.binding.secondInput.error = fragment.getString(R.string.error_password_too_short)
                            fragment.binding.secondInput.requestFocus()
                        }
                        newPassword.isEmpty() -> {
                            fragment.binding.thirdInput.error = fragment.getString(R.string.error_password_empty)
                            fragment.binding.thirdInput.requestFocus()
                        }
                        newPassword.length < 6 -> {
                            fragment.binding.thirdInput.error = fragment.getString(R.string.error_password_too_short)
                            fragment.binding.thirdInput.requestFocus()
                        }
                        confirmPassword.isEmpty() -> {
                            fragment.binding.firstInput.error = fragment.getString(R.string.error_password_empty)
                            fragment.binding.firstInput.requestFocus()
                        }
                        confirmPassword.length < 6 -> {
                            fragment.binding.firstInput.error = fragment.getString(R.string.error_password_too_short)
                            fragment.binding.firstInput.requestFocus()
                        }
                        // A mismatch is reported on the new-password field, not on the
                        // confirmation field.
                        confirmPassword != newPassword -> {
                            fragment.binding.thirdInput.error = fragment.getString(R.string.error_passwords_differ)
                            fragment.binding.thirdInput.requestFocus()
                        }
                        else -> {
                            // A null user or email makes the !! throw, and the catch below only
                            // prints it, so the click shows nothing.
                            val cred = EmailAuthProvider.getCredential(
                                user?.email!!, currentPassword
                            )
                            // The result goes to CallbackDispatcher together with newPassword, the value
                            // checked above.
                            user!!.reauthenticate(cred)
                                .addOnCompleteListener(
                                    CallbackDispatcher(8, fragment, newPassword))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }
}
