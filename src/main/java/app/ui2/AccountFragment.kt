/*
 * Shows the update-password layout through data binding and hands clicks on the submit button to
 * ActionClickListener with kind 2. The binding is inflated in onCreateView, which runs before
 * onViewCreated reads it. Destroying the fragment clears the shared repository.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.FragmentUpdatePasswordBinding
import app.util.RepositoryProvider
import com.google.firebase.auth.FirebaseAuth
import com.dallelia.ahlyringtones.R

class AccountFragment : Fragment(R.layout.fragment_update_password) {
    lateinit var binding: FragmentUpdatePasswordBinding
    /**
     * Read once, when the fragment object is built, so it reflects whoever was signed in at that
     * moment.
     */
    val currentUser = FirebaseAuth.getInstance().currentUser

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_password, container, false)
        // Lets LiveData expressions in the bound layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RepositoryProvider.getInstance(requireContext()).clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener(ActionClickListener(this, 2))
    }
}
