package app.ads

import androidx.recyclerview.widget.RecyclerView
import app.ui.ImageHolderBinding
import app.ui.CategoriesItemBinding
import app.ui.ThumbnailBaseBinding

/** A row of the image categories list (ImageListAdapter): the category's title and its strip of images. */
class ImageViewHolder(val binding: CategoriesItemBinding) : RecyclerView.ViewHolder(binding.root)

/** An image of a category's list or strip (ImageFeedAdapter). */
class ImageHolder(val binding: ImageHolderBinding) : RecyclerView.ViewHolder(binding.root)

/** A tile of the image grid (CategoryAdapter's image rows). */
class ItemViewHolder(val binding: ThumbnailBaseBinding) : RecyclerView.ViewHolder(binding.root)
