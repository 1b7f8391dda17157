/*
 * Builds the favourite news screen. onCreateView inflates the binding and gets a NewsViewModel
 * from the fragment's own store, then connects three sources to the view. The application's
 * billingLifecycle is added as a lifecycle observer, and its purchasesState is collected into
 * ringtones. The view model's loadingState drives the refresh spinner through FragmentObserver
 * kind 0, and the news list goes to NewsListCallback kind 1. Pull-to-refresh calls
 * CallbackDispatcher kind 8, and onDestroy clears the shared repository.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NewsAdapter
import app.dispatch2.CallbackDispatcher
import app.ui.FragmentFavoriteNewsBinding
import com.dallelia.ahlyringtones.MyApplication
import app.util.RepositoryProvider
import app.viewmodel.NewsViewModel
import com.dallelia.ahlyringtones.R
import kotlinx.coroutines.launch

class FavoriteNewsFragment : Fragment(2131492929) {
    internal lateinit var binding: FragmentFavoriteNewsBinding
    /**
     * Nullable backing field for newsAdapter. It stays null until something assigns newsAdapter,
     * and reading newsAdapter before that throws NullPointerException.
     */
    var adapter: NewsAdapter? = null
    internal lateinit var newsViewModel: NewsViewModel
    /**
     * Purchase flag written by FlowEmitter kind 0 from PurchaseHelper.hasPurchase on each
     * purchasesState emission; it is false until the first emission.
     */
    internal var ringtones: Boolean = false

    /** The adapter as the favourite news callbacks set and read it (set before it is read). */
    var newsAdapter: NewsAdapter
        get() = adapter!!
        set(value) {
            adapter = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<FragmentFavoriteNewsBinding>(inflater, 2131492929, group, false)
        // The binding must be stored before the steps below, because the try block, the refresh
        // listener and FragmentObserver kind 0 all read it through this field.
        binding = view
        view.lifecycleOwner = this
        newsViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[NewsViewModel::class.java]
        // The cast requires the application object to be MyApplication; any other type throws
        // ClassCastException and stops view creation.
        val purchases = (requireContext().applicationContext as MyApplication).billingLifecycle
        lifecycle.addObserver(purchases)
        // The view's scope cancels this collection when the view is destroyed. Until then each
        // emission updates ringtones through FlowEmitter kind 0.
        viewLifecycleOwner.lifecycleScope.launch {
            purchases.purchasesState.collect(FlowEmitter(this@FavoriteNewsFragment, 0))
        }
        requireActivity().setTitle(R.string.title_favorite_news)

        // A failure in list setup or observer registration is printed and skipped, so the refresh
        // listener is still set and the root view is still returned.
        try {
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            newsViewModel.loadingState.observe(
                viewLifecycleOwner,
                FragmentObserver(this, 0)
            )
            newsViewModel.getNewsList().observe(
                viewLifecycleOwner,
                ObserverFunctionWrapper(NewsListCallback(this, 1), 0)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.swipeRefreshLayout.setOnRefreshListener(
            CallbackDispatcher( this, 8)
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RepositoryProvider.getInstance(requireContext()).clear()
    }
}
