package app.ui2

import android.content.Intent
import android.view.View
import com.dallelia.ahlyringtones.ui.activity.LoginActivity
import com.google.firebase.auth.FirebaseAuth

/**
 * The profile screen's buttons: kind 0 opens the profile editor, 1 the password change, any other signs out and goes
 * back to the login screen.
 */
class ProfileClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.openFragment(EditProfileFragment())
            1 -> fragment.openFragment(AccountFragment())
            else -> {
                FirebaseAuth.getInstance().signOut()
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
        }
    }
}
