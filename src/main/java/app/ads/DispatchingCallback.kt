/*
 * Runs one of five callbacks picked by `kind`, treating `target`, `argument` and the invoked value
 * `p` as the types that branch expects. Kind 0 turns a Firestore `QuerySnapshot` into `ImageItem`s
 * and puts a new `ImageFeedAdapter` on the given `RecyclerView`. Kind 1 removes a scheduled
 * runnable from a handler. Kinds 2 and 3, and every other kind, pass the three values on to static
 * permission-state helpers. Kinds 0 and 1 return `Unit`; the others return whatever their helper
 * returns.
 */
package app.ads

import androidx.recyclerview.widget.RecyclerView

import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.MutablePermissionStateKt
import com.google.firebase.firestore.QuerySnapshot
import com.dallelia.ahlyringtones.domain.model.Image

import app.handlers.HandlerDispatcher
import model.ImageItem
import androidx.activity.result.ActivityResultLauncher
import app.runtime.EffectScope

public class DispatchingCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val categoryAdapter = target as ImageListAdapter
            val recyclerView = argument as RecyclerView
            // `toObjects` maps each document to an `Image`, so `images` ends up with the same size
            // and order as the snapshot's documents.
            val documents = (p as QuerySnapshot).toObjects(Image::class.java)
            val images = ArrayList<ImageItem>(documents.size)
            for (item in documents) {
                val image = ImageItem()
                image.id = item.id
                image.url = item.url
                image.liked = item.isLiked
                // The like count is stored as text; for example, 12 becomes "12".
                image.likes = item.likes.toString()
                images.add(image)
            }
            // Each snapshot builds a fresh adapter from the category adapter's activity, replacing
            // whatever adapter the list showed before.
            val adapter = ImageFeedAdapter(
                categoryAdapter.activity,
                images,
            )
            recyclerView.setAdapter(adapter)
            adapter.notifyDataSetChanged()
            Unit
        }
        1 -> {
            (target as HandlerDispatcher).handler.removeCallbacks(argument as ScheduledRunnable)
            Unit
        }
        2 -> MutableMultiplePermissionsStateKt.b(
            target as MutableMultiplePermissionsState,
            argument as (Map<String, Boolean>) -> Unit,
            p as Map<String, Boolean>,
        )
        // Any kind other than 0 to 3, including negative values, reaches the `else` branch below.
        3 -> MutableMultiplePermissionsStateKt.e(
            target as MutableMultiplePermissionsState,
            argument as ActivityResultLauncher<Array<String>>,
            p as EffectScope,
        )
        else -> MutablePermissionStateKt.a(
            target as MutablePermissionState,
            argument as (Boolean) -> Unit,
            p as Boolean,
        )
    }
}
