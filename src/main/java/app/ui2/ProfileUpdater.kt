package app.ui2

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
     * Runs when reauthentication completes. The task's outcome is not read here.
     */
    override fun onComplete(task: Task<Void>) {
        val firebaseUser = fragment.currentUser!!
        firebaseUser.updateEmail(email)
        val profileUpdates = UserProfileChangeRequest.Builder()
            .setDisplayName(fullName)
            .setPhotoUri(fragment.imageUri)
            .build()
        firebaseUser.updateProfile(profileUpdates)
            .addOnCompleteListener(CallbackDispatcher(fragment, 21))
    }
}
