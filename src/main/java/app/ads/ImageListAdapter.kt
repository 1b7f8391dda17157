/*
 * Lists image categories, one row each, with a title and a horizontal list of that category's
 * images. Binding a row sets its typeface and model, makes the title open the category through
 * ItemClickListener, and fills the inner list. To fill it, the whole Firestore images collection
 * is queried and filtered by the row's category id into a new ImageFeedAdapter. Every bind also
 * observes the view model's images LiveData with the shared observer, whose only effect is to end
 * the swipe refresh.
 */
package app.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.news.FragmentNavigator
import app.ui.CategoriesItemBinding
import androidx.databinding.DataBindingUtil
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import model.ImageEntry
import model.ImageItem
import viewmodel.ImageViewModel
import com.dallelia.ahlyringtones.R

class ImageListAdapter(
    val activity: FragmentActivity,
    private val categories: List<ImageEntry>,
    val swipeRefreshLayout: SwipeRefreshLayout
) : RecyclerView.Adapter<ImageViewHolder>() {


    private val provider = FragmentNavigator.instance
    /**
     * This is obtained from the activity's ViewModelStore in init, so it is shared with anything
     * else in that activity that asks for ImageViewModel. Only its repository.images is used.
     */
    private val viewModel : ImageViewModel

    /** Any emission ends the pull-to-refresh spinner; the emitted value itself is ignored. One observer serves every row. */
    private val observer = Observer<Any?> {
        swipeRefreshLayout.isRefreshing = false
    }

    init {
        viewModel =
            ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
                .get(ImageViewModel::class.java)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(activity)
        val binding: CategoriesItemBinding = DataBindingUtil.inflate(inflater, R.layout.categories_item, parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categories.size
    }


    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        try {
            val category = categories[position]

            val base = holder.binding
            val typeface = provider.loadFontTypeface(activity)
            base.setTypeface(typeface)
            base.updateModel(category)

            base.titleText.setOnClickListener {
                launchImages(category)
            }

            val recyclerView = base.listView

            // Runs on every bind, so each rebind sends another Firestore
            // query for this row.
            bindImageList(recyclerView, category)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun bindImageList(view: RecyclerView, category: ImageEntry){
        try {
            view.setHasFixedSize(true)
            view.layoutManager = LinearLayoutManager(activity,
                RecyclerView.HORIZONTAL, false)
            // LiveData ignores the same observer registered again with the same owner, so repeated
            // binds do not multiply the callbacks, and the observer stays until the activity is
            // destroyed.
            viewModel.repository.images.observe(activity, observer)

            val imageRef = Firebase.firestore.collection("images")

            imageRef.get().addOnSuccessListener {
                // An empty collection leaves the inner list's current adapter in place, and a
                // failed query has no listener, so it changes nothing.
                if (!it.isEmpty) {
                    val entities = ArrayList<ImageItem>()
                    for (imageEntity : QueryDocumentSnapshot in it) {
                        entities.add(imageEntity.toObject(ImageItem::class.java))
                    }
                    // each row shows the images of its own category
                    view.adapter = ImageFeedAdapter(activity, entities.filter { image -> image.category == category.id })
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun launchImages(category: ImageEntry){
        // Runs the same click path as a tap by calling an ItemClickListener of type 0 directly,
        // with no view.
        ItemClickListener(0, this, category).onClick(null)
    }


}
