/*
 * Shows the music tracks stored in Firestore in a swipe-to-refresh list. onCreateView gets
 * MusicTracksViewModel and feeds its loadingState to TrackListCallback action 1, which drives the
 * refresh spinner. It also starts a Firestore query whose success result reaches TrackListCallback
 * action 2 through a CallbackDispatcher. That callback creates musicAdapter and attaches it to
 * musicRecyclerView, so the adapter stays unset until the first query succeeds. Refresh gestures
 * go to a CallbackDispatcher built around this fragment.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.TrackAdapter
import app.util.RepositoryProvider
import app.dispatch2.CallbackDispatcher
import app.viewmodel.MusicTracksViewModel
import app.ui.FragmentMusicBinding
import com.dallelia.ahlyringtones.R
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class MusicFragment : Fragment(R.layout.fragment_music) {
    lateinit var binding: FragmentMusicBinding
    lateinit var musicAdapter: TrackAdapter
    lateinit var musicRecyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var musicTracksViewModel: MusicTracksViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title is set only while the fragment is attached, because requireActivity throws
        // otherwise.
        if (activity != null)
            requireActivity().title = requireActivity().getString(R.string.music_tracks_title)
        binding = FragmentMusicBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        musicRecyclerView = binding.recyclerView
        swipeRefreshLayout = binding.swipeRefreshLayout
        // Track View model instance.
        musicTracksViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[MusicTracksViewModel::class]
        // A synchronous failure here is only printed, which leaves the list empty while
        // swipe-to-refresh is still attached below. Errors from the query itself arrive on its
        // Task, not in this catch.
        try {
            // Lock RecyclerView's height size.
            musicRecyclerView.setHasFixedSize(true)

            musicRecyclerView.layoutManager = LinearLayoutManager(activity)
            // Music List Refresh Listener.
            musicTracksViewModel.loadingState.observe(viewLifecycleOwner, TrackListCallback(this, 1))
            val musicList = Firebase.firestore
                .collection("tracks")
                .document("DMd3vDbAxREy5i2zbnPn")
                .collection("music")
                .get()
            musicList.addOnSuccessListener(CallbackDispatcher(TrackListCallback(this, 2), 12))
        }  catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Swipe to refresh View listener
        swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this, 11))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RepositoryProvider.getInstance(requireContext()).release()

        // The adapter only exists once the tracks were loaded.
        if (::musicAdapter.isInitialized) {
            // Ensure song stops upon closing fragment.
            musicAdapter.stopPlayback()
            musicAdapter.nativeAd?.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, the list scrolls back to its first item.
        binding.recyclerView.smoothScrollToPosition(0)
    }
}
