package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.ads.CallbackDispatcher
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
                val f = host as NewsContentFragment
                // The observer is registered before addComment so it is attached when the result
                // arrives. It is tied to viewLifecycleOwner, so it goes away with the view.
                f.newsViewModel.holder.liveData.observe(
                    f.viewLifecycleOwner,
                    f.sendObserver
                )
                f.newsViewModel.addComment(f.news.id, f.binding.commentInput.text.toString())
                // The input is cleared only after its text has been passed to addComment.
                f.binding.commentInput.setText("")
                try {
                    // If the fragment has no context, casting null throws. The catch then skips
                    // hiding the keyboard and clearFocus.
                    val imm = f.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        f.activity?.currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    f.binding.commentInput.clearFocus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                (host as OfflineFragment).refreshContent()
            }

            2 -> {
                // Validate the password fields, then re-authenticate with the user's email
                val f = host as AccountFragment
                val user = f.currentUser
                try {
                    // A null text makes !! throw, and the catch below stops the whole check. The
                    // trim drops spaces and control characters.
                    val second = f.binding.secondInput.text!!.toString().trim { it <= ' ' }
                    val third = f.binding.thirdInput.text!!.toString().trim { it <= ' ' }
                    val first = f.binding.firstInput.text!!.toString().trim { it <= ' ' }
                    when {
                        // Checks run in order and only the first failure is reported. Every field
                        // needs at least 6 characters after trimming.
                        second.isEmpty() -> {
                            f.binding.secondInput.error = f.getString(2131886197)
                            f.binding.secondInput.requestFocus()
                        }
                        second.length < 6 -> {
                            f.binding.secondInput.error = f.getString(2131886204)
                            f.binding.secondInput.requestFocus()
                        }
                        third.isEmpty() -> {
                            f.binding.thirdInput.error = f.getString(2131886197)
                            f.binding.thirdInput.requestFocus()
                        }
                        third.length < 6 -> {
                            f.binding.thirdInput.error = f.getString(2131886204)
                            f.binding.thirdInput.requestFocus()
                        }
                        first.isEmpty() -> {
                            f.binding.firstInput.error = f.getString(2131886197)
                            f.binding.firstInput.requestFocus()
                        }
                        first.length < 6 -> {
                            f.binding.firstInput.error = f.getString(2131886204)
                            f.binding.firstInput.requestFocus()
                        }
                        first != third -> {
                            f.binding.thirdInput.error = f.getString(2131886194)
                            f.binding.thirdInput.requestFocus()
                        }
                        else -> {
                            // With no user or no email, !! throws and no re-authentication starts.
                            val cred = EmailAuthProvider.getCredential(
                                user?.email!!, second
                            )
                            // The result goes to CallbackDispatcher together with third, the value
                            // checked above.
                            user!!.reauthenticate(cred)
                                .addOnCompleteListener(
                                    CallbackDispatcher(8, f, third))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }
}
