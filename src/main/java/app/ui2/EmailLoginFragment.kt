/*
 * Hosts the email sign-in form and hands every button's behaviour to EmailLoginClickListener.
 * onCreateView must run first: it sets binding and auth, which onViewCreated and the listeners
 * read, and touching them earlier throws UninitializedPropertyAccessException. onViewCreated
 * applies the navigator's typeface to seven views and attaches one listener per button. onDestroy
 * releases the shared RepositoryProvider instance.
 */
package app.ui2

import com.dallelia.ahlyringtones.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util.RepositoryProvider
import app.news.FragmentNavigator
import app.ui.FragmentLoginBinding
import com.google.firebase.auth.FirebaseAuth

/**
 * EmailLoginClickListener reads binding, auth and navigator directly, which is why they are not
 * private.
 */
class EmailLoginFragment : Fragment(R.layout.fragment_login) {
    /**
     * Refers to the FragmentNavigator object itself rather than to an instance created here.
     */
    internal val navigator = FragmentNavigator

    /**
     * Assigned in onCreateView; EmailLoginClickListener reads the fields of this binding on each
     * click.
     */
    lateinit var binding: FragmentLoginBinding
    lateinit var auth: FirebaseAuth



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Lets layout bindings that observe LiveData follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        auth = FirebaseAuth.getInstance()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply the custom font
        binding.emailField.typeface = navigator.loadFontTypeface(requireContext())
        binding.passwordField.typeface = navigator.loadFontTypeface(requireContext())
        binding.signInButton.typeface = navigator.loadFontTypeface(requireContext())
        binding.resetPasswordButton.typeface = navigator.loadFontTypeface(requireContext())
        binding.headerText.typeface = navigator.loadFontTypeface(requireContext())
        binding.signUpButton.typeface = navigator.loadFontTypeface(requireContext())
        binding.loginButton.typeface = navigator.loadFontTypeface(requireContext())
        // The integers are EmailLoginClickListener action codes: 0 signs in, 1 resets the password, 2
        // signs up, and 3 falls to its else branch.
        binding.signInButton.setOnClickListener(EmailLoginClickListener(this, 0))

        binding.resetPasswordButton.setOnClickListener(EmailLoginClickListener(this, 1))
        binding.signUpButton.setOnClickListener(EmailLoginClickListener(this, 2))
        binding.loginButton.setOnClickListener(EmailLoginClickListener(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        RepositoryProvider.getInstance(requireContext()).release()
    }
}
