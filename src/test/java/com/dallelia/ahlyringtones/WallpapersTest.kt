/*
 * Checks the images tab and the image viewer under Robolectric, with TestServices.start pointing
 * the app at the shared backend and the Firestore test data. The first test walks from the bottom
 * nav to a category row, into that category's images, then into ImageActivity built from the
 * intent the click started, where it favours, downloads and sets the image as. The second test
 * opens the viewer directly while signed out, and the third drives ImageFeedAdapter by hand.
 * idle() runs the main looper after each step that posts work.
 */
package com.dallelia.ahlyringtones

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import app.ads.ImageFeedAdapter
import app.ads.ImageHolder
import app.ads.ImageViewHolder
import app.ui2.ImagesFragment
import app.news.NewsRequests
import app.ui2.ImageCategoriesFragment
import com.dallelia.ahlyringtones.ui.MainActivity
import com.dallelia.ahlyringtones.ui.activity.ImageActivity
import com.google.firebase.auth.FirebaseAuth
import model.ImageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The images tab, a category's images and the viewer: favourite, download, set as. */
@RunWith(RobolectricTestRunner::class)
class WallpapersTest {

    /**
     * The services are set before any activity is built, since the app reads their settings once
     * per run.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun services() {
            TestServices.start()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aCategorysImageIsFavouredDownloadedAndSetAs() {
        // A fresh signed-in account, which the favourite below needs; it is signed out again at
        // the end of the test.
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("wallpapers@example.com", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.dest_images
        idle()
        val categories = main.supportFragmentManager.findFragmentById(R.id.main_container) as ImageCategoriesFragment
        // Once the looper has idled, the refresh indicator is expected to be off, meaning the
        // categories have finished loading.
        assertFalse(categories.swipeRefreshLayout.isRefreshing)
        val category = categories.recyclerView.findViewHolderForAdapterPosition(0) as ImageViewHolder
        // the row shows its own category's images only
        assertEquals(2, category.binding.listView.adapter!!.itemCount)
        category.binding.titleText.performClick()
        idle()

        // the category's images: those of category 1 in the Firestore data
        val images = main.supportFragmentManager.findFragmentById(R.id.main_container) as ImagesFragment
        assertFalse(images.swipeRefreshLayout.isRefreshing)
        assertEquals(2, images.imagesRecyclerView.adapter!!.itemCount)
        (images.imagesRecyclerView.findViewHolderForAdapterPosition(0) as ImageHolder).binding.imageView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        // The click starts the viewer with the tapped ImageItem as the "image" parcelable extra.
        assertEquals("goal", opened.getParcelableExtra<ImageItem>("image")!!.name)

        val viewer = Robolectric.buildActivity(ImageActivity::class.java, opened).setup().get()
        val bar = viewer.binding.content
        // The count starts at 3 Favorites; one signed-in click makes it 4 and swaps in the filled
        // heart drawable.
        assertEquals("3 Favorites", bar.sizeText.text.toString())
        bar.favoriteButton.performClick()
        assertEquals("4 Favorites", bar.sizeText.text.toString())
        assertEquals(R.drawable.ic_favorite_24px, shadowOf(bar.favoriteButton.drawable).createdFromResId)

        bar.downloadButton.performClick()
        assertEquals(viewer.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
        val downloads = shadowOf(viewer.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // A single click queues exactly one DownloadManager request and toasts download_started.
        assertEquals(1, downloads.requestCount)

        // set as: the image is not saved yet, so the chooser waits for its download to be done
        bar.shareButton.performClick()
        // Before the file exists, the set-as click starts no chooser; nextStartedActivity may be
        // null, hence the safe call.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).nextStartedActivity?.action)
        // Creates an empty file where the viewer looks for the saved image, under its external
        // files dir, as the finished download would.
        File(viewer.getExternalFilesDir(null), "images/goal.jpg.jpg").apply { parentFile!!.mkdirs(); createNewFile() }
        // The broadcast carries the viewer's own downloadId, so it counts as the completion of the
        // download the viewer is waiting for.
        viewer.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, viewer.downloadId))
        idle()
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val setAs = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.action)
        // The set-as intent reaches the file through the app's FileProvider content URI, not
        // through a file path.
        assertEquals("content://com.dallelia.ahlyringtones.fileprovider/images/goal.jpg.jpg", setAs.data.toString())
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aFavouriteWhileSignedOutChangesNothing() {
        FirebaseAuth.getInstance().signOut()
        val image = ImageItem().apply { id = 11; name = "goal"; url = "http://localhost/goal.jpg"; likes = "3" }
        val opened = Intent(RuntimeEnvironment.getApplication(), ImageActivity::class.java).putExtra("image", image)
        val bar = Robolectric.buildActivity(ImageActivity::class.java, opened).setup().get().binding.content
        bar.favoriteButton.performClick()
        // Signed out, the count stays at 3 and loadingState stays false, so no favourite request
        // was started.
        assertEquals("3 Favorites" to false, bar.sizeText.text.toString() to NewsRequests.instance.loadingState.value)
    }

    @Test
    fun theAdSlotsStandBetweenTheImagesAndHideNone() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = ImageFeedAdapter(main, (0..6).map { ImageItem().apply { name = "image$it"; url = "http://localhost/$it.jpg" } })
        // Seven images give 8 items, with one ad slot among them at position 6, which has view
        // type 1.
        assertEquals(8, feed.itemCount)
        assertEquals(1, feed.getItemViewType(6))
        // The last position, 7, binds an image holder that opens image6, so the slot shifts the
        // images down by one and leaves none out.
        val last = feed.onCreateViewHolder(FrameLayout(main), feed.getItemViewType(7)) as ImageHolder
        feed.onBindViewHolder(last, 7)
        last.binding.imageView.performClick()
        assertEquals("image6", shadowOf(main).nextStartedActivity.getParcelableExtra<ImageItem>("image")!!.name)
    }
}
