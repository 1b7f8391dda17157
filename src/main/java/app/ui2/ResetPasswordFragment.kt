/*
 * Builds the password-reset screen. onCreateView inflates the binding and gets the Firebase Auth
 * instance. onViewCreated then applies the navigator's typeface to the title, input and submit
 * button, and attaches AuthClickListener to close with action 0 and to submit with action 1. The
 * listener reads binding, mAuth and navigator from this fragment, so clicks only work after both
 * steps have run.
 */
package app.ui2

import com.dallelia.ahlyringtones.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.FragmentResetPasswordBinding
import app.news.FragmentNavigator
import app.util.RepositoryProvider
import com.google.firebase.auth.FirebaseAuth

class ResetPasswordFragment : Fragment(R.layout.fragment_reset_password) {
    /**
     * These are public so AuthClickListener can read mAuth, binding and navigator; the first two
     * exist only after onCreateView.
     */
    lateinit var mAuth: FirebaseAuth
    val navigator = FragmentNavigator.instance
    lateinit var binding: FragmentResetPasswordBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        mAuth = FirebaseAuth.getInstance()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RepositoryProvider.getInstance(requireContext()).release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception while styling or wiring is only printed. If it is thrown before the
        // listeners are attached, the buttons do nothing when clicked.
        try
        {
            binding.titleText.setTypeface(navigator.loadFontTypeface(requireContext()))
            binding.queryInput.setTypeface(navigator.loadFontTypeface(requireContext()))
            binding.submitButton.setTypeface(navigator.loadFontTypeface(requireContext()))
            binding.closeButton.setOnClickListener(AuthClickListener(this, 0))
            binding.submitButton.setOnClickListener(AuthClickListener(this, 1))
        }
        catch (e:Exception){
            e.printStackTrace()
        }

    }
}
