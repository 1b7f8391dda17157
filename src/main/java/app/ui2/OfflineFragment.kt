/*
 * Shown when there is no connection: a swipe-to-refresh runs refreshContent, which checks the
 * active network and, when it has Wi-Fi, cellular or ethernet transport, replaces the main
 * container with the screen of the navigator's selected tab and adds it to the back stack. Either
 * way the refresh spinner is then stopped.
 */
package app.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.FragmentNoConnectionBinding
import app.news.FragmentNavigator
import com.dallelia.ahlyringtones.R

class OfflineFragment : Fragment(R.layout.fragment_no_connection) {
    private lateinit var binding: FragmentNoConnectionBinding
    private val navigator = FragmentNavigator.instance


    /**
     * The binding is inflated here so refreshContent can reach the swipe layout; refreshContent
     * must not run before this, or reading binding throws and the catch below swallows it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoConnectionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Set up swipe-to-refresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshContent()
        }

        // Set up action button
        binding.imageView.setOnClickListener(ActionClickListener(this, 1))
    }

    fun refreshContent() {
        try {
            // requireActivity throws once the fragment is detached; the catch then skips both
            // navigation and the spinner reset.
            val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)

                // Only these three transports count: a network with just another transport, or
                // with null capabilities, gives false, and the user stays on this screen.
                val hasInternet = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

                // Navigate only when a network connection is available
                if (hasInternet) {
                    // Set the target fragment, with a fallback
                    val fragmentToOpen = when (navigator.selectedItemId) {
                        // A selectedItemId matching none of these ids opens NewsTabFragment
                        // instead.
                        R.id.dest_images -> ImageCategoriesFragment()
                        R.id.dest_videos -> VideosFragment()
                        R.id.dest_music -> MusicFragment()
                        R.id.dest_ringtones -> RingtonesFragment()
                        else -> NewsTabFragment()
                    }

                    // A freshly created fragment's tag is null, so it is added and pushed to the
                    // back stack with no tag or name.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.main_container, fragmentToOpen, fragmentToOpen.tag)
                        .addToBackStack(fragmentToOpen.tag)
                        .commit()
                }
            }

            // Stop the refresh animation if still active
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }

    }
}
