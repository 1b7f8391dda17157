/*
 * Shows the profile screen for the current Firebase user. onCreateView inflates the data-bound
 * layout, copies the user's name and photo into fields, and binds the name and a typeface.
 * onViewCreated, which runs afterwards, loads the stored photo into a round avatar and attaches
 * listeners to the cards and the action button. openFragment is public so listeners can swap the
 * main container to another screen and keep this one on the back stack.
 */
package app.ui2

import com.dallelia.ahlyringtones.R
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.FragmentProfileBinding
import app.news.FragmentNavigator
import app.imageloader.ImageLoader
import com.google.firebase.auth.FirebaseAuth
import app.util.RepositoryProvider

class ProfileFragment : Fragment(R.layout.fragment_profile) {
    private lateinit var binding: FragmentProfileBinding
    private val fontHelper = FragmentNavigator.instance
    private var fullName: String? = null
    private var photoUri: Uri? = null
    /**
     * Does nothing while the fragment has no activity. An exception from the transaction, such as
     * committing after state is saved, is only printed, so the navigation is silently skipped.
     */
    fun openFragment(fragment: Fragment) {
        try {
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.main_container, fragment, fragment.tag)
                    .addToBackStack(null)
                    .commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // With a lifecycle owner set, LiveData bound in the layout updates with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        requireActivity().title = requireActivity().getString(R.string.action_profile)
        val user = FirebaseAuth.getInstance().currentUser
        // Both fields are assigned only when a user is signed in, and a missing display name
        // shows none; an account with no photo shows the placeholder.
        user?.let {
            fullName = it.displayName
            photoUri = it.photoUrl
        }

        // The typeface is looked up from the hosting activity on every view creation and handed to
        // the binding along with the subtitle.
        binding.typeface = fontHelper.loadFontTypeface(requireActivity())

        binding.subtitle = fullName

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The repository for this context is released when the fragment is destroyed, not when its
        // view is.
        RepositoryProvider.getInstance(requireContext()).release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load profile image
        ImageLoader.instance.load(photoUri)
            .placeholder(R.drawable.default_profile)
            .circular(true)
            .into(binding.mAvatarView)

        // Set click listeners
        binding.cardView3.setOnClickListener(ProfileClickListener(this, 0))

        // Each ProfileClickListener gets a distinct action number, 0, 1 or 2, which selects its
        // behaviour; cardView1 uses a separate listener type with no fragment reference.
        binding.cardView2.setOnClickListener(ProfileClickListener(this, 1))

        binding.cardView1.setOnClickListener(ProfileCardClickListener())

        binding.mActionButton.setOnClickListener(ProfileClickListener(this, 2))
    }
}
