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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.NewsAdapter
import app.dispatch2.CallbackDispatcher
import app.ui.FragmentNewsBinding
import app.util.RepositoryProvider
import app.viewmodel.NewsViewModel
import com.dallelia.ahlyringtones.MyApplication
import com.dallelia.ahlyringtones.R
import kotlinx.coroutines.launch

/**
 * The main news list, the main screen's news tab: all news, newest first, with a native ad between them unless the
 * user bought the pro version, and pull to refresh. The list's observers (NewsTabListCallback) and its refresh
 * (CallbackDispatcher kind 13) set its adapter and spinner.
 */
class NewsTabFragment : Fragment(R.layout.fragment_news) {

    lateinit var binding: FragmentNewsBinding
    lateinit var newsViewModel: NewsViewModel
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var newsRecyclerView: RecyclerView
    lateinit var newsAdapter: NewsAdapter

    /** Whether the user bought the pro version (set by the purchases collector); its lists show no ads. */
    var purchased = false

    val compactMode: Boolean
        get() = purchased

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false)
        binding.lifecycleOwner = this
        swipeRefreshLayout = binding.swipeRefreshLayout
        newsRecyclerView = binding.recyclerView
        newsViewModel = ViewModelProvider(this)[NewsViewModel::class.java]

        val purchases = (requireContext().applicationContext as MyApplication).billingLifecycle
        lifecycleScope.launch {
            NewsTabFlowCollector(purchases, this@NewsTabFragment).collectPurchases()
        }

        newsRecyclerView.setHasFixedSize(true)
        newsRecyclerView.layoutManager = LinearLayoutManager(activity)
        newsViewModel.loadingState.observe(viewLifecycleOwner, ObserverFunctionWrapper(NewsTabListCallback(this, 1), 2))
        newsViewModel.requests.fetchNewsList()
            .observe(viewLifecycleOwner, ObserverFunctionWrapper(NewsTabListCallback(this, 2), 2))
        swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this, 13))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests still running for this screen are dropped with it.
        RepositoryProvider.getInstance(requireContext()).clear()
    }
}
