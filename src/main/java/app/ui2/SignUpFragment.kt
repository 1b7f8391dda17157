/*
 * Hosts the email sign-up form. It inflates the fragment_email_register layout, sets the form's
 * typeface and attaches SignUpClickListener with codes 0, 1 and 2 to the submit button, the label
 * text and the hint text. The listener reads binding, mAuth and navigator from this fragment.
 * Because of that, binding and mAuth are set in onCreateView, before onViewCreated wires any
 * click.
 */
package app.ui2

import com.dallelia.ahlyringtones.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.util.RepositoryProvider
import app.news.FragmentNavigator
import app.ui.FormBaseBinding
import com.google.firebase.auth.FirebaseAuth

class SignUpFragment : Fragment() {
    lateinit var binding: FormBaseBinding
    lateinit var mAuth: FirebaseAuth
    val navigator: FragmentNavigator

    init {
        // Taken once at construction, before any view exists, and shared by the font loading and
        // the click listeners.
        navigator = FragmentNavigator.instance
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding2: FormBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_email_register,
            container,
            false
        )
        this.binding = binding2
        binding2.lifecycleOwner = this
        mAuth = FirebaseAuth.getInstance()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels through the repository for this context when the fragment itself is destroyed,
        // not just its view.
        RepositoryProvider.getInstance(requireContext()).cancelSubscription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of the seven views gets its typeface from a separate loadFontTypeface call.
        binding.nameInput.setTypeface(navigator.loadFontTypeface(requireContext()))
        binding.emailInput.setTypeface(navigator.loadFontTypeface(requireContext()))
        binding.mNoteInput.setTypeface(navigator.loadFontTypeface(requireContext()))
        binding.mSubmitButton.setTypeface(navigator.loadFontTypeface(requireContext()))
        binding.titleText.setTypeface(navigator.loadFontTypeface(requireContext()))
        binding.mLabelText.setTypeface(navigator.loadFontTypeface(requireContext()))
        binding.mHintText.setTypeface(navigator.loadFontTypeface(requireContext()))
        binding.mSubmitButton.setOnClickListener(SignUpClickListener(this, 0))
        binding.mLabelText.setOnClickListener(SignUpClickListener(this, 1))
        binding.mHintText.setOnClickListener(SignUpClickListener(this, 2))
    }
}
