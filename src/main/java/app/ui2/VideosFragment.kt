/*
 * Shows a vertical list of videos with pull-to-refresh. onCreateView sets the activity title,
 * stores the views and view model in lateinit fields, observes the repository's items, and then
 * installs an adapter over four fixed sample items. Each later emission of items replaces that
 * adapter with a new VideoAdapter over the emitted list, so the fixed list stays only until the
 * repository delivers. onResume scrolls the list back to the top, and onDestroy releases the
 * shared repository and the current adapter's native ad.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.VideoAdapter
import app.dispatch2.CallbackDispatcher
import app.ui.SwipeRecyclerBinding
import model.ItemModel
import app.util.RepositoryProvider
import viewmodel.VideosViewModel
import com.dallelia.ahlyringtones.R

class VideosFragment : Fragment() {

    lateinit var videoAdapter: VideoAdapter
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var videosFragmentViewModel: VideosViewModel
    /**
     * This is kept as a field because onResume scrolls through it, and onResume always runs after
     * onCreateView has assigned it.
     */
    lateinit var binding: SwipeRecyclerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (activity != null)
            // Appends a fixed Arabic suffix to the localized videos title; this is skipped when
            // the fragment has no activity.
            requireActivity().title = requireActivity().getString(R.string.videos) + " - خدمة تجريبية"

        binding = SwipeRecyclerBinding.inflate(inflater, container, false).apply { setLifecycleOwner(this@VideosFragment)
            this@VideosFragment.swipeRefreshLayout = swipeRefreshLayout
            this@VideosFragment.recyclerView = videosRecyclerView
            videosFragmentViewModel = ViewModelProvider(this@VideosFragment)[VideosViewModel::class.java]
            try {
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = LinearLayoutManager(activity)
                // LiveData delivers only once the view lifecycle has started, which is after the
                // fixed list below is installed. So an emitted list, if items holds one, overrides
                // the samples rather than the other way round.
                videosFragmentViewModel.repository.items.observe(getViewLifecycleOwner(),
                        Observer { itemModels ->

                            videoAdapter =
                                VideoAdapter(requireActivity(), itemModels)
                            recyclerView.setAdapter(videoAdapter)
                            videoAdapter.notifyDataSetChanged()


                        })

                // fixed sample items shown in the list
                val item1 =
                    ItemModel().setId(1L)
                            .setTitle("لقاء مع لاعبنا كريم نيدفيد بعد الفوز على ميدياما")
                            .setImageUrl("https://i.ytimg.com/vi/3NnUfP-W-l8/hqdefault.jpg?sqp=-oaymwE2CNACELwBSFXyq4qpAygIARUAAIhCGAFwAcABBvABAfgBjAKAAuADigIMCAAQARhQIE0oZTAP&rs=AOn4CLC3jyi3KV0Qa91t85aIE0XQPT-ZsQ")
                            .setVideoUrl("https://www.youtube.com/watch?v=3NnUfP-W-l8")
                            .setLive(false)
                            .setCreated_at("10")
                // Each item is built by chaining setters that return the same ItemModel. The four
                // items differ only in id (1 to 4), title, thumbnail and video link; all are
                // non-live with created_at "10".
                val item2 =
                    ItemModel().setId(2L)
                            .setTitle("لقاء مع لاعبنا وسام أبو علي بعد الفوز على ميدياما")
                            .setImageUrl("https://i.ytimg.com/vi/X1xcXgbS2MI/hqdefault.jpg?sqp=-oaymwE2CNACELwBSFXyq4qpAygIARUAAIhCGAFwAcABBvABAfgBjAKAAuADigIMCAAQARhMIEwoZTAP&rs=AOn4CLDzfiiYmKA61uNQLOSjKblDtRC7Ow")
                            .setVideoUrl("https://youtu.be/X1xcXgbS2MI?si=ps7JlCP6PTxU3Wf3")
                            .setLive(false)
                            .setCreated_at("10")
                val item3 =
                    ItemModel().setId(3L)
                            .setTitle("لقاء مع الكابتن خالد بيبو بعد الفوز على ميدياما")
                            .setImageUrl("https://i.ytimg.com/an_webp/RKdNrIBM0lE/mqdefault_6s.webp?du=3000&sqp=COa_5K4G&rs=AOn4CLAmQHxSeyrcViCWiDL-1eFW732V0w")
                            .setVideoUrl("https://youtu.be/RKdNrIBM0lE?si=dNGj8NDtaUzBUZSl")
                            .setLive(false)
                            .setCreated_at("10")

                val item4 =
                    ItemModel().setId(4L)
                            .setTitle("المؤتمر الصحفي لمدربنا مارسيل كولر ورامي ربيعة قائد الفريق قبل مباراة ميدياما الغاني")
                            .setImageUrl("https://i.ytimg.com/an_webp/VUeOE9g8pl8/mqdefault_6s.webp?du=3000&sqp=CPGp5K4G&rs=AOn4CLDwu4bhOaFLpZRb3Dh-LZdQHKB4fA")
                            .setVideoUrl("https://youtu.be/VUeOE9g8pl8?si=aqbPCJLPV0tbGyh3")
                            .setLive(false)
                            .setCreated_at("10")

                // The order of the adds sets the display order, from item1 at position 0 through
                // item4 at position 3.
                val itemModelList: MutableList<ItemModel> = ArrayList()
                itemModelList.add(item1)
                itemModelList.add(item2)
                itemModelList.add(item3)
                itemModelList.add(item4)
                // requireActivity throws if the fragment is detached. That throw, like any other
                // in this block, is caught and printed, which can leave the list without an
                // adapter.
                videoAdapter = VideoAdapter(requireActivity(), itemModelList)
                recyclerView.setAdapter(videoAdapter)
                videoAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This is set outside the try so that pull-to-refresh is wired even if the list setup
            // threw.
            swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this@VideosFragment, 22))
        }
        return binding.root
    }

    override fun onDestroy() {
        RepositoryProvider.getInstance(requireContext()).release()
        // The guard avoids reading an unassigned lateinit when setup threw before any adapter was
        // created.
        if (::videoAdapter.isInitialized) videoAdapter.nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the first, scrolls smoothly back to the first item.
        binding.videosRecyclerView.smoothScrollToPosition(0)
    }
}
