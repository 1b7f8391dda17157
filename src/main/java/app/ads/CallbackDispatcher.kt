package app.ads

import android.widget.Toast
import app.ui2.AccountFragment
import app.ui2.SignUpFragment
import com.dallelia.ahlyringtones.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest

/**
 * The completion of an account task that carries a value besides its screen; [kind] selects it:
 * 7, the sign-up ([value] the name given): the new account gets that display name, and the profile change then ends
 * as app.dispatch2.CallbackDispatcher's sign-up case 7 does (a toast, then MainActivity);
 * 8, the reauthentication before a password change ([value] the new password): the password is changed;
 * 9, that change done: a toast tells how it went.
 * A failed sign-up or change shows its error; a failed reauthentication marks the current-password field.
 */
class CallbackDispatcher<T>(private val kind: Int, private val target: Any, private val value: Any) :
    OnCompleteListener<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<T>) {
        when (kind) {
            7 -> {
                val fragment = target as SignUpFragment
                if (task.isSuccessful) {
                    val profile = UserProfileChangeRequest.Builder().setDisplayName(value as String).build()
                    FirebaseAuth.getInstance().currentUser!!.updateProfile(profile)
                        .addOnCompleteListener(app.dispatch2.CallbackDispatcher(fragment, 7) as OnCompleteListener<Void>)
                } else if (fragment.activity != null) {
                    Toast.makeText(fragment.activity, fragment.getString(R.string.auth_failed) + task.exception?.localizedMessage,
                        Toast.LENGTH_LONG).show()
                }
            }
            8 -> {
                val fragment = target as AccountFragment
                if (task.isSuccessful) {
                    fragment.currentUser!!.updatePassword(value as String)
                        .addOnCompleteListener(CallbackDispatcher(9, fragment, value))
                } else {
                    fragment.binding.secondInput.error = fragment.getString(R.string.error_wrong_password)
                    fragment.binding.secondInput.requestFocus()
                }
            }
            else -> {
                val fragment = target as AccountFragment
                if (fragment.activity != null) {
                    val text = if (task.isSuccessful) fragment.getString(R.string.password_changed)
                    else fragment.getString(R.string.auth_failed) + task.exception?.localizedMessage
                    Toast.makeText(fragment.activity, text, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
