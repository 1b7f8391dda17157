/*
 * Shows a refreshable list of news items for the id and title passed in the fragment's arguments,
 * fed by NewsViewModel. The view model's loading state drives the refresh spinner, each news list
 * it emits replaces the adapter, and a swipe asks the view model to refresh. The application's
 * lifecycle observer is registered on this fragment and then attached from a coroutine after the
 * view is set up.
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
import app.ui.FragmentResourceNewsBinding
import app.util.RepositoryProvider
import app.viewmodel.NewsViewModel
import com.dallelia.ahlyringtones.MyApplication
import com.dallelia.ahlyringtones.R
import kotlinx.coroutines.launch

class NewsFragment : Fragment(R.layout.fragment_resource_news) {
    /**
     * Becomes true once the first news list has been placed in the list view, and stays true.
     */
    var hasLoaded = false
    lateinit var binding: FragmentResourceNewsBinding
    lateinit var newsViewModel: NewsViewModel
    lateinit var adapter: NewsAdapter

    /** Whether the user bought the pro version (set by the purchases collector). */
    var purchased = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_resource_news, container, false)
        binding.lifecycleOwner = this

        newsViewModel = ViewModelProvider(this)[NewsViewModel::class.java]
        val lifeCycle = (requireContext().applicationContext as MyApplication).lifecycleObserver()
        lifecycle.addObserver(lifeCycle)
        // Without arguments, the list gets no adapter, no observers and no refresh listener.
        if (activity != null && arguments != null) {
            requireActivity().title = requireArguments().getString("title")
            // getInt yields 0 when no id was passed.
            val id = requireArguments().getInt("id")
            try {
                binding.listView.setHasFixedSize(true)
                binding.listView.layoutManager = LinearLayoutManager(activity)
                newsViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
                    binding.refreshLayout.isRefreshing = isLoading
                }
                // Each emission builds a new NewsAdapter instead of updating the old one.
                newsViewModel.getNews(id).observe(viewLifecycleOwner) { news ->
                    adapter = NewsAdapter(requireContext(), news)
                    binding.listView.adapter = adapter
                    hasLoaded = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.refreshLayout.setOnRefreshListener { newsViewModel.refresh() }
        }

        lifecycleScope.launch {
            lifeCycle.attach(this@NewsFragment)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RepositoryProvider.getInstance(requireContext()).clear()
    }

    override fun onResume() {
        super.onResume()
        // Brings the list back to its first item every time the fragment resumes.
        binding.listView.smoothScrollToPosition(0)
    }
}
