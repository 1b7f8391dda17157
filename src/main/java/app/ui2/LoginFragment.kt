/*
 * Hosts the social login screen. It styles four views with the navigator's font and wires them to
 * LoginClickListener, then finishes Google sign-in when the activity result arrives. The ID token
 * from the returned account is exchanged for a Firebase credential, and the outcome of
 * signInWithCredential is handed to CallbackDispatcher with kind 20. mAuth and binding are set in
 * onCreateView, which runs before onViewCreated and before any activity result for this view.
 */
package app.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.news.FragmentNavigator
import app.dispatch2.CallbackDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import app.ui.FragmentSocialLoginBinding
import app.compat2.CompatWrapper
import timber.log.Timber
import app.util.RepositoryProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.dallelia.ahlyringtones.R

class LoginFragment : Fragment(R.layout.fragment_social_login) {
    /**
     * Refers to the FragmentNavigator object; LoginClickListener reaches it through this field to
     * switch screens and load the font.
     */
    val navigator = FragmentNavigator
    lateinit var binding: FragmentSocialLoginBinding
    lateinit var mAuth: FirebaseAuth
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any failure while styling or wiring the views is shown to the user as a long toast, and
        // the screen stays open.
        try {
            binding.actionButton.typeface = navigator.loadFontTypeface(requireContext())
            binding.bodyText.typeface = navigator.loadFontTypeface(requireContext())
            binding.footerText.typeface = navigator.loadFontTypeface(requireContext())
            binding.titleText.typeface = navigator.loadFontTypeface(requireContext())

            // Kinds match LoginClickListener: 0 signs in, 1 opens sign up, 2 opens EmailLoginFragment.
            binding.actionButton.setOnClickListener(LoginClickListener(this,0))
            binding.bodyText.setOnClickListener(LoginClickListener(this,1))
            binding.titleText.setOnClickListener(LoginClickListener(this, 2))
        } catch (exception: Exception) {
            Toast.makeText(activity, exception.localizedMessage, Toast.LENGTH_LONG).show()
            exception.printStackTrace()
        }
    }

    companion object {
        /**
         * LoginClickListener passes this code when it starts the sign-in intent, and
         * onActivityResult matches it again; results with any other code are ignored here.
         */
        const val SIGN_IN_REQUEST_CODE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_login, container, false)
        binding.lifecycleOwner = this

        mAuth = FirebaseAuth.getInstance()

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SIGN_IN_REQUEST_CODE) {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the sign-in was cancelled or failed, so the
                // Firebase step is skipped.
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                    // The listener is bound to the activity, so it is removed when that activity
                    // stops.
                    mAuth.signInWithCredential(credential)
                        .addOnCompleteListener(requireActivity(), CallbackDispatcher(this, 20) as OnCompleteListener<AuthResult>)
                }
            } catch (e: ApiException) {
                Timber.tag("M")
                e.message!!
                CompatWrapper.logError()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RepositoryProvider.getInstance(requireContext()).clear()
    }
}
