package com.dallelia.ahlyringtones

import android.os.Looper
import app.news.NewsRequests
import com.dallelia.ahlyringtones.domain.model.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The repository reads the image categories and a category's images from Firestore (its stand-in's data file). */
@RunWith(RobolectricTestRunner::class)
class ImagesRepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useFirestoreData() {
            // The store reads its file once, at its first use in the JVM: every test's Firestore data is in this file.
            TestServices.useFirestoreData()
        }
    }

    @Test
    fun aCategoryShowsOnlyItsOwnImages() {
        val repository = NewsRequests.instance
        val categories = repository.fetchImageList()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1 to "Players", 2 to "Stadium"), categories.value!!.map { it.id to it.title })

        val images = repository.fetchImages(1)
        assertEquals(true, repository.loadingState.value)
        shadowOf(Looper.getMainLooper()).idle()
        // The images whose category is 1, in document order, with their like counts as the viewer reads them.
        assertEquals(listOf("goal" to "3", "cup" to "1"), images.value!!.map { it.name to it.likes })
        assertEquals(listOf(false, true), images.value!!.map { it.liked })
        assertEquals(false, repository.loadingState.value)
    }

    @Test
    fun anImageLikedSinceItWasStoredIsFoundInAHashSetByItsId() {
        val images = hashSetOf(Image(id = 7, url = "goal.jpg"))
        assertTrue(Image(id = 7, url = "goal.jpg", isLiked = true, likes = 4) in images)
    }
}
