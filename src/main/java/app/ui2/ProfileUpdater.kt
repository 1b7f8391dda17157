package app.ui2

import com.dallelia.ahlyringtones.R
import app.dispatch2.CallbackDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.UserProfileChangeRequest

class ProfileUpdater(
    val fragment: EditProfileFragment,
    val email: String,
    val fullName: String
) : OnCompleteListener<Void> {

    /**
     * Runs when reauthentication completes. A wrong password marks the password field and saves nothing.
     * The name and photo are saved once the email has changed; an email that can't be set marks the
     * email field with the reason.
     */
    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) {
            fragment.binding.firstInput.error = fragment.getString(R.string.error_wrong_password)
            fragment.binding.firstInput.requestFocus()
            return
        }
        val firebaseUser = fragment.currentUser!!
        val emailUpdate = firebaseUser.updateEmail(email)
        emailUpdate.addOnFailureListener {
            fragment.binding.secondInput.error = it.localizedMessage
            fragment.binding.secondInput.requestFocus()
        }
        val profileUpdates = UserProfileChangeRequest.Builder()
            .setDisplayName(fullName)
            .setPhotoUri(fragment.pickedImageUri())
            .build()
        emailUpdate.onSuccessTask { firebaseUser.updateProfile(profileUpdates) }
            .addOnCompleteListener(CallbackDispatcher(fragment, 21) as OnCompleteListener<Void>)
    }
}
