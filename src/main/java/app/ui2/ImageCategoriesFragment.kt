/*
 * Builds the image categories screen from one fixed category rather than from loaded data.
 * onCreateView inflates the binding, caches its recycler and refresh views in fields, and gets an
 * ImageViewModel. It then observes the repository's loadingState through FragmentObserver kind 1,
 * which reads swipeRefreshLayout, so that field is set before observation starts. Pull-to-refresh
 * calls CallbackDispatcher kind 9, onResume scrolls the list back to the top, and onDestroy clears
 * the shared repository.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.ImageListAdapter
import app.dispatch2.CallbackDispatcher
import app.ui.FragmentImagesBinding
import model.ImageEntry
import viewmodel.ImageViewModel
import app.util.RepositoryProvider
import com.dallelia.ahlyringtones.R

/**
 * Images fragment class.
 */
class ImageCategoriesFragment : Fragment(2131492930) {
    internal lateinit var binding: FragmentImagesBinding
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var imagesViewModel: ImageViewModel
    internal lateinit var categoryAdapter: ImageListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The activity check guards the title update, since requireActivity throws when the
        // fragment has no activity.
        if (activity != null) {
            requireActivity().setTitle(requireActivity().getString(R.string.images_title))
        }

        val view = DataBindingUtil.inflate<FragmentImagesBinding>(inflater, 2131492930, group, false)
        binding = view
        view.lifecycleOwner = this
        // These fields alias the binding's views, so FragmentObserver and the code below can use
        // them directly.
        recyclerView = binding.recyclerView
        swipeRefreshLayout = binding.swipeRefreshLayout
        imagesViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ImageViewModel::class.java]

        try {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            imagesViewModel.repository.loadingState.observe(
                viewLifecycleOwner,
                FragmentObserver(this, 1)
            )
            // The list always holds this one ImageEntry with id 1. Each field set is followed by a
            // notifyPropertyChanged call, so bound views pick up the new value.
            val category = ImageEntry()
            category.id = 1
            category.notifyPropertyChanged(14)
            category.title = "\u0635\u0648\u0631 \u0627\u0644\u0644\u0627\u0639\u0628\u064a\u0646"
            category.notifyPropertyChanged(27)
            categoryAdapter = ImageListAdapter(
                requireActivity(),
                listOf(category),
                swipeRefreshLayout
            )
            recyclerView.adapter = categoryAdapter
            categoryAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        swipeRefreshLayout.setOnRefreshListener(
            CallbackDispatcher( this, 9)
        )
        return binding.root
    }

    override fun onDestroy() {
        // Unlike FavoriteNewsFragment, clearing here happens before super.onDestroy.
        RepositoryProvider.getInstance(requireContext()).clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen, so the list is
        // animated back to its first item each time.
        binding.recyclerView.smoothScrollToPosition(0)
    }
}
