/*
 * Lists ringtone tracks read from the ringtones subcollection of one Firestore document, with a
 * swipe-to-refresh spinner tied to the loading state of the view model's repository. Both
 * callbacks are TracksCallback instances: kind 0 moves the spinner, and kind 1 builds the
 * RingtoneAdapter once the query succeeds. The adapter only exists after that success, so the
 * lifecycle methods that stop playback or free the native ad must cope with it still being unset.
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
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import app.ads.RingtoneAdapter
import app.dispatch2.CallbackDispatcher
import app.ui.FragmentRingtonesBinding
import app.util.RepositoryProvider
import app.viewmodel.MusicTracksViewModel
import com.dallelia.ahlyringtones.R

class RingtonesFragment : Fragment() {
    lateinit var binding: FragmentRingtonesBinding
    lateinit var musicTracksViewModel: MusicTracksViewModel
    /**
     * TracksCallback assigns this when the Firestore query succeeds; this class never does.
     */
    lateinit var ringtoneAdapter: RingtoneAdapter
    lateinit var ringtonesRecyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (activity != null) {
            requireActivity().title = requireActivity().getString(R.string.signature_tracks)
        }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ringtones,
            container,
            false
        )
        ringtonesRecyclerView = binding.listView
        swipeRefreshLayout = binding.refreshLayout
        musicTracksViewModel = ViewModelProvider(this)[MusicTracksViewModel::class.java]
        try {
            ringtonesRecyclerView.setHasFixedSize(true)
            ringtonesRecyclerView.layoutManager = LinearLayoutManager(activity)
            // Observing with the view lifecycle owner drops the observer when the view is
            // destroyed.
            musicTracksViewModel.repository.loadingState.observe(
                viewLifecycleOwner,
                TracksCallback(this, 0))
            Firebase.firestore
                .collection("tracks")
                .document("DMd3vDbAxREy5i2zbnPn")
                .collection("ringtones").get()
                .addOnSuccessListener(TracksCallback(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The swipe reads the ringtones again when online (CallbackDispatcher kind 18).
        swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this, 18))

        return binding.root
    }

    override fun onDestroy() {
        RepositoryProvider.getInstance(requireContext()).clear()
        // The check is needed because the adapter is still unset if the query never succeeded
        // before the fragment was destroyed.
        if (::ringtoneAdapter.isInitialized) {
            ringtoneAdapter.nativeAd?.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        try {
            // This throws when the adapter was never assigned, and the catch below absorbs that
            // case.
            ringtoneAdapter.stopPlayer()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.listView.smoothScrollToPosition(0)
    }

    override fun onStop() {
        super.onStop()
        try {
            // Playback is stopped on both pause and stop, so this repeats the onPause call
            // whenever onPause has already run.
            ringtoneAdapter.stopPlayer()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
