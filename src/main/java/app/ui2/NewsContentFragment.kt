/*
 * Shows one news item passed in the "news" argument, with its image, title font and a list of
 * comments, and lets the user pull to refresh that list. onCreateView reads the item, binds it and
 * gets the fragment-scoped NewsViewModel. onViewCreated then uses both to observe the view model's
 * loading state and comments, so it must run after onCreateView. A pull-to-refresh goes through
 * loadNewsIfOnline, which observes the repository's comments for the same item id, or sends the
 * user back to the start fragment when no usable network is found. Each observer is a
 * NewsContentObserver told apart only by its integer code.
 */
package app.ui2

import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.RepositoryProvider
import app.ads.CategoryAdapter
import app.news.FragmentNavigator
import app.ui.FragmentCommentsBinding
import app.imageloader.ImageLoader
import model.NewsItem
import app.viewmodel.NewsViewModel
import com.dallelia.ahlyringtones.R

class NewsContentFragment : Fragment(R.layout.fragment_comments) {

    /**
     * Set in onCreateView from the arguments, and its id keys every comments request in this
     * class.
     */
    lateinit var news: NewsItem
    lateinit var binding: FragmentCommentsBinding
    lateinit var newsViewModel: NewsViewModel
    var adapter: CategoryAdapter? = null

    /** The observers that each send and each reload register: the same one each time, so they add no duplicates. */
    val sendObserver = NewsContentObserver(this, 3)
    val reloadObserver = NewsContentObserver(this, 0)

    /** The comments' adapter as the comments observer sets and reads it (set before it is read). */
    var commentsAdapter: CategoryAdapter
        get() = adapter!!
        set(value) {
            adapter = value
        }

    /**
     * Counts the device as online only if the active network reports Wi-Fi, cellular or Ethernet
     * transport; any other transport, or a missing network or capabilities, falls through to the
     * start fragment.
     */
    fun loadNewsIfOnline() {
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            val connMgr = requireActivity().getSystemService("connectivity") as ConnectivityManager
            val networkInfo = connMgr.activeNetwork
            if (networkInfo != null) {
                val capabilities = connMgr.getNetworkCapabilities(networkInfo)
                if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))) {
                    binding.recyclerView.setHasFixedSize(true)
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    // Registers reloadObserver against the view lifecycle, so its updates stop
                    // when the view is destroyed.
                    RepositoryProvider.getInstance(requireContext())
                        .loadNewsComments(news.id).observe(
                            viewLifecycleOwner,
                            reloadObserver
                        )
                    // Clears the spinner that the refresh listener turned on before calling this
                    // method.
                    if (binding.mRefreshLayout.isRefreshing) {
                        binding.mRefreshLayout.isRefreshing = false
                    }
                    return
                }
            }
            FragmentNavigator.replaceWithStartFragment(requireActivity())
        } catch (e: Exception) {
            // Any exception is printed and swallowed, including requireActivity failing on a
            // detached fragment, so this method never throws back into the refresh listener.
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_comments, container, false)
        binding.run {
            lifecycleOwner = this@NewsContentFragment
            activity?.let { it.title = it.getString(R.string.title_content) }

            // The !! makes a missing "news" argument throw here, before any view is returned.
            news = arguments?.getParcelable<NewsItem>("news")!!
            viewModel = news
            Typeface.createFromAsset(
                requireContext().assets,
                "fonts/HelveticaNeueLT_W20_75_Bold.ttf"
            ).apply {
                font = this
            }
            ImageLoader.getInstance().load(news.image).apply {
                placeholder = R.drawable.placeholder
                crossFade = true
            }.into(imageView0, null)
            // Scoped to this fragment's own store, so the view model lives as long as the
            // fragment, not the activity.
            newsViewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )[NewsViewModel::class.java]
        }
        return binding.root
    }
     override fun onDestroy() {
        super.onDestroy()
         RepositoryProvider.getInstance(requireContext()).cancelSubscription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding.recyclerView.setHasFixedSize(true)

            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            // Codes 1 and 2 set these observers apart from the reload (0) and send (3) ones.
            newsViewModel.loadingState.observe(
                viewLifecycleOwner,
                NewsContentObserver(this, 1)
            )
            newsViewModel.getComments(news.id)
                .observe(viewLifecycleOwner, NewsContentObserver(this, 2))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sets refreshing itself before reloading, and loadNewsIfOnline clears it once the reload
        // observer is registered.
        binding.mRefreshLayout.setOnRefreshListener {
            binding.mRefreshLayout.isRefreshing = true
            loadNewsIfOnline()
        }
        binding.mClearButton.setOnClickListener(ActionClickListener(this, 0))
    }
}
