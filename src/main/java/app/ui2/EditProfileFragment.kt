/*
 * Lets the signed-in Firebase user edit their display name, email and avatar. onCreateView
 * inflates the data-bound layout and gets the ProfileViewModel. onViewCreated fills the fields and
 * avatar from the current user and attaches two ProfileClickHandler listeners. A picked image
 * comes back through onActivityResult and is stored in imageUri. The click handler and
 * ProfileUpdater read binding, currentUser and pickedImageUri from this fragment, so the user's
 * edits flow from here into the save step.
 */
package app.ui2

import com.dallelia.ahlyringtones.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import app.ui.FragmentUpdateProfileBinding
import app.viewmodel.ProfileViewModel
import app.util.RepositoryProvider
import app.imageloader.ImageLoader
import app.imageloader.ImageRequest

class EditProfileFragment : Fragment(R.layout.fragment_update_profile) {

    companion object {
        /**
         * The request code that ProfileClickHandler passes to startActivityForResult;
         * onActivityResult accepts a result only when this code matches.
         */
        const val PICK_IMAGE_REQUEST: Int = 101
    }

    lateinit var binding: FragmentUpdateProfileBinding
    lateinit var viewModel: ProfileViewModel
    /**
     * Set only after a successful pick, which is why pickedImageUri checks isInitialized before
     * reading it.
     */
    lateinit var imageUri: Uri
    /**
     * Read once when the fragment is constructed; if nobody is signed in it is null, and the !!
     * reads below then throw.
     */
    val currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser

    /** The photo to save: the one picked here, else the account's own (kept as it is). */
    fun pickedImageUri(): Uri? = if (::imageUri.isInitialized) imageUri else currentUser?.photoUrl

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result without a URI, leaves imageUri and the avatar unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            imageUri = data.data!!
            val imageLoader = ImageLoader.get()
            val request = ImageRequest(imageLoader, imageUri)
            request.placeholderResId = R.drawable.placeholderimg
            request.deferred = true
            request.into(binding.avatarImage, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be set here, before onViewCreated and the click handlers read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_profile, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RepositoryProvider.getInstance(requireContext()).release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any missing user, name, email or photo URL throws at its !!, and the catch only logs it.
        // For example, a user with no photoUrl still gets the name and email filled in but keeps
        // the default avatar.
        try {
            binding.thirdInput.setText(currentUser!!.displayName!!)
            binding.secondInput.setText(currentUser!!.email!!)
            val imageLoader = ImageLoader.get()
            val request = ImageRequest(imageLoader, currentUser!!.photoUrl!!)
            request.placeholderResId = R.drawable.placeholderimg
            request.deferred = true
            request.into(binding.avatarImage, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These lines sit outside the try, so both listeners are attached even when filling the
        // form failed. Kind 0 opens the picker and kind 1 validates and saves.
        binding.avatarImage.setOnClickListener(ProfileClickHandler(this, 0))
        binding.submitButton.setOnClickListener(ProfileClickHandler(this, 1))
    }
}
