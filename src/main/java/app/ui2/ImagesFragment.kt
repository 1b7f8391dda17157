/*
 * Shows a category's images in a vertical list with pull-to-refresh. onCreateView reads a title
 * and an integer id from the arguments and stores the views and view model in the public lateinit
 * fields. It then registers two LiveDataObserver instances on the repository: kind 0 for the
 * loading flag and kind 1 for the images fetched by that id. Those observers read and write these
 * same fields. onDestroy releases the shared repository and the adapter's native ad.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.ImageFeedAdapter
import app.dispatch2.CallbackDispatcher
import app.ui.FragmentCategoryImagesBinding
import app.util.RepositoryProvider
import viewmodel.ImageViewModel

class ImagesFragment : Fragment() {

    lateinit var imageAdapter: ImageFeedAdapter
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var imagesRecyclerView: RecyclerView
    lateinit var imagesViewModel: ImageViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentCategoryImagesBinding.inflate(LayoutInflater.from(context), container, false).apply { setLifecycleOwner(this@ImagesFragment)
            // These are assigned before any observer is registered because LiveDataObserver reads
            // them when data arrives.
            this@ImagesFragment.imagesRecyclerView = imagesRecyclerView
            this@ImagesFragment.swipeRefreshLayout = swipeRefreshLayout
            imagesViewModel = ViewModelProvider(this@ImagesFragment).get(ImageViewModel::class.java)
            // Without both an activity and arguments, nothing is wired up: there is no layout
            // manager, no observer and no refresh listener, yet the inflated root is still
            // returned.
            if (activity != null && arguments != null) {
                requireActivity().title = requireArguments().getString("title")
                // getInt yields 0 when the "id" key is absent.
                val id = requireArguments().getInt("id")
                try {
                    imagesRecyclerView.setHasFixedSize(true)
                    imagesRecyclerView.layoutManager = LinearLayoutManager(activity)
                    imagesViewModel.repository.loadingState.observe(getViewLifecycleOwner(), LiveDataObserver(this@ImagesFragment, 0))
                    imagesViewModel.repository.fetchImages(id).observe(getViewLifecycleOwner(), LiveDataObserver(this@ImagesFragment, 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this@ImagesFragment, 5))
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        // This runs on every destroy, whether or not any images were ever loaded.
        RepositoryProvider.getInstance(requireContext()).release()
        // the adapter is only set once the images have arrived
        if (::imageAdapter.isInitialized && imageAdapter.nativeAd != null)
            imageAdapter.nativeAd?.destroy()
        super.onDestroy()
    }
}
