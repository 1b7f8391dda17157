package app.ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommentsItemBinding
import com.dallelia.ahlyringtones.R

/** A comment row of CategoryAdapter (comments_item). */
class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The row's binding, which its root holds. */
    val binding: CommentsItemBinding
        get() = itemView.getTag(R.id.dataBinding) as CommentsItemBinding
}
