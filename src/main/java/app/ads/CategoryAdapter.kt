package app.ads

import app.util.RepositoryProvider
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.CommentsItemBinding
import app.ui.CommentsItemBindingImpl
import app.ui.ThumbnailBaseBinding
import androidx.databinding.DataBindingUtil
import app.imageloader.ImageLoader
import model.Comment
import model.ImageItem
import app.viewmodel.NewsViewModel
import java.util.ArrayList
import com.dallelia.ahlyringtones.R

/**
 * type fixes one layout for every row: 0 inflates comments_item comments, any other value
 * images_item items. It never varies by position.
 */
class CategoryAdapter private constructor(
    private val type: Int,
    private val categories: ArrayList<out Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: FragmentActivity? = null
    private lateinit var binding: CommentsItemBinding

    /**
     * Type 1: each entry of categories must be an ImageItem for its row to bind.
     */
    constructor(context: FragmentActivity, categories: ArrayList<Any>) : this(1, categories) {
        this.context = context
    }

    /**
     * Type 0: swipeRefreshLayout, recyclerView and mParentPosition are accepted but not stored,
     * and context stays null.
     */
    constructor(
        fragment: Fragment,
        categories: ArrayList<out Any>,
        swipeRefreshLayout: SwipeRefreshLayout,
        recyclerView: RecyclerView,
        mParentPosition: Long
    ) : this(0, categories) {
        // creates the fragment's view model; the instance itself is not kept
        ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory, fragment.defaultViewModelCreationExtras)
            .get(NewsViewModel::class.java)

        // requireContext throws IllegalStateException if the fragment is not attached when the
        // adapter is built.
        RepositoryProvider.getInstance(fragment.requireContext())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(type){
            0 -> {
                // Overwritten by every holder created, so binding refers only to the last inflated
                // card.
                binding = DataBindingUtil.inflate(inflater, R.layout.comments_item, parent, false)
                val view = binding.root
                CommentViewHolder(view)
            }
            else -> {
                val base: ThumbnailBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.images_item, parent, false)
                ItemViewHolder(base)
            }
        }
    }

    /** Shows the comment in its row: who wrote it (name and photo), its date and its text. */
    private fun bindComment(holder: CommentViewHolder, comment: Comment) {
        val row = holder.binding as CommentsItemBindingImpl
        // The row's own bindings, scheduled when it was inflated, set its texts to null; they run first so that they
        // cannot blank the comment afterwards.
        row.executePendingBindings()
        row.titleView.text = comment.userName
        row.subtitleView.text = comment.date
        row.mboundView1.text = comment.comment
        if (!comment.userPhoto.isNullOrEmpty()) {
            val avatar = ImageLoader.get().load(comment.userPhoto)
            avatar.placeholderResId = R.drawable.ic_default
            avatar.into(row.root.findViewById(R.id.commentAvatar), null)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type){
            0 -> {
                // Always succeeds, because type 0 only creates CommentViewHolder.
                holder as CommentViewHolder

                try {
                    val source: Any = categories[position]
                    // each item of this list is a comment, shown in its own row
                    bindComment(holder, source as Comment)
                }catch(e : Exception){
                    e.printStackTrace()
                }

            }

            else -> {

                val baseBinding = (holder as ItemViewHolder).binding
                try {

                    // A non-ImageItem entry throws here. The exception is caught, and the row is
                    // left with no image and no click listener.
                    val imageItem : ImageItem = categories[position] as ImageItem
                    val imageLoader = ImageLoader.get()
                    val imageReq = imageLoader.load(imageItem.url)
                    imageReq.placeholderResId = R.drawable.shape_placeholder
                    imageReq.fitToTarget = true
                    imageReq.into(baseBinding.imageView,null)

                    // Each bind installs a new ItemClickListener with type 2, this adapter and the
                    // current item.
                    baseBinding.imageView.setOnClickListener(ItemClickListener(2,this, imageItem))
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        }
    }

}
