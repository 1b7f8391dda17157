/*
 * Acts as the click listener for the avatar and the submit button of EditProfileFragment, with
 * kind choosing the action. Kind 0 opens a chooser for any image; its result returns to the
 * fragment's onActivityResult under PICK_IMAGE_REQUEST. Any other kind reads the password, name
 * and email from the binding and checks them. It stops at the first failure, marking that field
 * with an error and focusing it. If all checks pass, it reauthenticates the current user with the
 * entered password and hands the result to ProfileUpdater.
 */
package app.ui2

import com.dallelia.ahlyringtones.R
import android.content.Intent
import android.util.Patterns
import android.view.View
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider

// kind 0 opens the image picker, any other kind validates the form and saves the profile
class ProfileClickHandler(
    val fragment: EditProfileFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                try {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = "android.intent.action.GET_CONTENT"
                    fragment.startActivityForResult(Intent.createChooser(intent, ""), EditProfileFragment.PICK_IMAGE_REQUEST)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    val binding = fragment.binding
                    // Trims leading and trailing characters whose code is at or below a space, so
                    // control characters are removed as well as spaces.
                    val password = binding.firstInput.text.toString().trim { it <= ' ' }
                    val fullName = binding.thirdInput.text.toString().trim { it <= ' ' }
                    val email = binding.secondInput.text.toString().trim { it <= ' ' }
                    // The checks run in order: name empty, email empty, email format, password
                    // empty, password length. Only the first failure is shown, so a blank name
                    // together with a bad email marks just the name field.
                    if (fullName.isEmpty()) {
                        binding.thirdInput.error = fragment.getString(R.string.enter_name)
                        binding.thirdInput.requestFocus()
                        return
                    }
                    if (email.isEmpty()) {
                        binding.secondInput.error = fragment.getString(R.string.enter_email)
                        binding.secondInput.requestFocus()
                        return
                    }
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        binding.secondInput.error = fragment.getString(R.string.invalid_email)
                        binding.secondInput.requestFocus()
                        return
                    }
                    if (password.isEmpty()) {
                        binding.firstInput.error = fragment.getString(R.string.enter_password)
                        binding.firstInput.requestFocus()
                        return
                    }
                    // The length is counted after trimming, so "abc12" (five characters) is
                    // rejected.
                    if (password.length < 6) {
                        binding.firstInput.error = fragment.getString(R.string.password_too_short)
                        binding.firstInput.requestFocus()
                        return
                    }
                    // The credential uses the account's current email, not the typed one, because
                    // the new email is only set after reauthentication succeeds.
                    val credential: AuthCredential = EmailAuthProvider.getCredential(fragment.currentUser!!.email!!, password)
                    val reauth = fragment.currentUser?.reauthenticate(credential)!!
                    reauth.addOnCompleteListener(ProfileUpdater(fragment, email, fullName))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
