/*
 * Shows a single news item passed in the "news" argument. onCreateView binds the layout, gets the
 * NewsViewModel and sends a signed sendNewsView request, keeping its subscription in the view
 * model's requests so it can be disposed later. onViewCreated then fills the views and attaches
 * the NewsClickListener and InputFocusListener instances. news, binding and viewModel are lateinit
 * and are set only in onCreateView, so onViewCreated and the listeners depend on that call
 * happening first. showContent is called back by NewsClickListener to push a content screen or an
 * offline screen onto main_container.
 */
package app.ui2

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.dallelia.ahlyringtones.R
import app.api.ApiClient
import androidx.databinding.DataBindingUtil
import app.util.RepositoryProvider
import app.imageloader.ImageLoader
import app.news.RequestObserver
import model.NewsItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.FragmentNewsDetailsBinding
import app.viewmodel.NewsViewModel
import com.google.firebase.auth.FirebaseAuth

class NewsDetailFragment : Fragment(R.layout.fragment_news_details) {

    lateinit var viewModel: NewsViewModel
    lateinit var news: NewsItem
    /**
     * Read by NewsClickListener to choose between opening the content screen (false) and sending a
     * comment (true). Nothing in this class sets it.
     */
    var commentEnabled: Boolean = false
    lateinit var binding: FragmentNewsDetailsBinding

    /** The observer that each send registers: the same one each time, so it adds no duplicates. */
    internal val sendObserver = FragmentObserver(this, 2)

    /**
     * Puts the news into the fragment's arguments, then shows it, or OfflineFragment when no
     * Wi-Fi, cellular or ethernet transport is active. It hides the current fragment in
     * main_container and adds the target on the back stack. Any failure along the way is printed
     * and nothing changes.
     */
    fun showContent(
        fragment: NewsContentFragment,
        news: NewsItem
    ) {
        var targetFragment: Fragment = fragment
        val args = Bundle().apply {
            putParcelable("news", news)
        }
        // The arguments are set even when OfflineFragment later replaces the target, in which case
        // they go unused.
        fragment.arguments = args

        try {
            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities = network?.let {
                cm.getNetworkCapabilities(it)
            }

            // Without a usable network the fallback fragment is shown instead
            if (capabilities == null ||
                (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                // A network whose only transport is, for example, Bluetooth still counts as
                // offline here.
                targetFragment = OfflineFragment()
            }

            // If the host is not an AppCompatActivity, or main_container holds no fragment, the
            // next lines throw and the catch below leaves the screen unchanged.
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            val currentFragment = fragmentManager.findFragmentById(R.id.main_container)!!
            val currentClass: Class<*> = currentFragment::class.java

            // Comparing classes stops a second copy from being stacked. If OfflineFragment is
            // already showing and the network is still down, the method returns without adding
            // anything.
            if (currentClass == targetFragment::class.java) return

            val transaction = fragmentManager.beginTransaction()
            // Hiding rather than replacing keeps the current fragment alive. The back stack entry
            // lets Back pop the added fragment and show the hidden one again.
            transaction.hide(currentFragment)
            transaction.add(R.id.main_container, targetFragment, null)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.addToBackStack(null)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title stays blank while this screen is shown, and onDestroy sets it back to the app
        // name.
        requireActivity().title = ""
        val root = inflater.inflate(R.layout.fragment_news_details, container, false)
        // The layout is inflated and bound by hand, so the layout passed to the Fragment
        // constructor is not what gets used here.
        binding = DataBindingUtil.bind(root) as FragmentNewsDetailsBinding
        binding.setLifecycleOwner(this)

        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[NewsViewModel::class.java]

        // The fragment must be created with a "news" parcelable. Without one, this throws and the
        // view is never created.
        news = arguments?.getParcelable<NewsItem>("news")!!
        val resourceId = news.resourceId
        val newsId = news.id

        val requests = viewModel.requests
        try {
            // Loading is set before the request. If anything below throws, for example when no
            // user is signed in so uid is null, the exception is swallowed and loading is not
            // reset here.
            requests.loadingState.setValue(true)
            val uid = FirebaseAuth.getInstance().uid!!
            // The signature is a plain concatenation: uid "u1", resource 5 and news 42 give
            // "u1542".
            val signature = "$uid$resourceId$newsId"
            val params = HashMap<String, String>().apply {
                put("user_id", uid)
                put("resource_id", resourceId.toString())
                put("news_id", newsId.toString())
                put("signature", signature)
            }
            // The request runs on Schedulers.io() and delivers its result on the main
            // thread.
            val observable = ApiClient.getService()
                .sendNewsView(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(7)
            val subscriptions = requests.subscription
            observable.subscribe(observer)
            // Adding the observer to the shared subscriptions lets it be disposed together with
            // the others when they are cleared.
            subscriptions.add(observer)
        } catch (ignored: Exception) {
        }

        val newsList = requests.newsList
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        newsList.observe(viewLifecycleOwner, NewsUpdateObserver())

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().title = requireActivity().getString(R.string.app_name)
        // Cancels subscriptions through the shared repository instance rather than through this
        // fragment's own requests.
        RepositoryProvider.getInstance(requireContext()).cancelSubscription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageLoader = ImageLoader.getInstance()
        // The default drawable shows until the image arrives, and then the image fades in.
        val requestBuilder = imageLoader.load(news.image)
        requestBuilder.placeholderRes = R.drawable.ic_default
        requestBuilder.fadeIn = true
        requestBuilder.into(binding.newsImage, null)

        binding.titleText.text = news.title
        binding.titleText.typeface = Typeface.createFromAsset(
            requireContext().assets,
            "fonts/HelveticaNeueLT_W20_75_Bold.ttf"
        )
        binding.bodyText.text = news.description
        binding.bodyText.typeface = Typeface.createFromAsset(
            requireContext().assets,
            "fonts/HelveticaNeueLT_W20_75_Bold.ttf"
        )

        // GONE rather than INVISIBLE, so a missing logo also gives up its space in the layout.
        if (news.logo != null) {
            binding.thumbnailImage.visibility = View.VISIBLE
            val builder = ImageLoader.getInstance().load(news.logo)
            builder.placeholderRes = R.drawable.ic_default
            builder.fadeIn = true
            builder.into(binding.thumbnailImage, null)
        } else {
            binding.thumbnailImage.visibility = View.GONE
        }

        binding.dateText.text = news.date
        // The starting icon matches the stored flag, and NewsClickListener type 1 flips both of
        // them afterwards.
        if (news.isFavorite) {
            binding.favoriteButton.setImageResource(R.drawable.ic_favorite_fill_24dp)
        } else if (!news.isFavorite) {
            binding.favoriteButton.setImageResource(R.drawable.ic_favorite_border_24dp)
        }

        binding.reportText.typeface = Typeface.createFromAsset(
            requireContext().assets,
            "fonts/HelveticaNeueLT_W20_75_Bold.ttf"
        )
        binding.commentInput.onFocusChangeListener = InputFocusListener(this, 0)
        // The integer picks the action in NewsClickListener: 0 share, 1 favorite, 2 report, 3 open
        // or send.
        binding.shareButton.setOnClickListener(NewsClickListener(this, 0))
        binding.favoriteButton.setOnClickListener(NewsClickListener(this, 1))
        binding.reportText.setOnClickListener(NewsClickListener(this, 2))
        binding.sendButton.setOnClickListener(NewsClickListener(this, 3))
    }
}
