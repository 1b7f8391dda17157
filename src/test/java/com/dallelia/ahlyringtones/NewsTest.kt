package com.dallelia.ahlyringtones

import com.dallelia.ahlyringtones.TestServices.runMainThread
import android.content.Intent
import android.os.Looper
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsAdapter
import app.ads.NewsViewHolder
import app.api.ApiClient
import app.news.NewsRequests
import app.ui.CommentsItemBindingImpl
import app.ui2.NewsTabFragment
import app.ui2.NewsContentFragment
import app.ui2.NewsDetailFragment
import app.ui2.NewsFragment
import app.ui2.FavoriteNewsFragment
import com.dallelia.ahlyringtones.ui.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import model.NewsItem
import com.dallelia.ahlyringtones.domain.model.News
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The news tab, a source's news, a news item's detail (favourite, share, report) and its comments (post, list). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class NewsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun services() {
            TestServices.start()
        }
    }

    private val auth = FirebaseAuth.getInstance()

    /** Runs the main thread's queue for up to ten seconds, until [done]. */

    /** A new account named [name], signed in and known to the backend under that name. */
    private fun signedIn(email: String, name: String): String {
        // Signing out first ensures the new account is created with no earlier user signed in.
        auth.signOut()
        auth.createUserWithEmailAndPassword(email, "secret1")
        auth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build())
        // The registration blocks until the backend answers, so the backend knows the name before
        // anything is posted.
        ApiClient.getService().registerUser(mapOf("user_id" to auth.uid!!, "display_name" to name, "photo_url" to "")).blockingFirst()
        return auth.uid!!
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.main_container)

    /** How many observers the LiveData has. */
    private fun LiveData<*>.observers() =
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(this) as SafeIterableMap<*, *>).size()

    /** The news row at [position], once it shows [title] (a list may first show the repository's last answer). */
    private fun RecyclerView.newsRow(position: Int, title: String): NewsViewHolder {
        // Waits until the holder at that position is a NewsViewHolder with the expected title,
        // then looks it up again, because the wait returns nothing.
        runMainThread { (findViewHolderForAdapterPosition(position) as? NewsViewHolder)?.binding?.titleView?.text?.toString() == title }
        return findViewHolderForAdapterPosition(position) as NewsViewHolder
    }

    /** The main screen on its news tab: all news, newest first. */
    private fun newsTab(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.dest_news
        // The bottom-nav change is applied through the main looper, so the test waits for the news
        // tab fragment to appear.
        runMainThread { activity.shown() is NewsTabFragment }
        return activity to (activity.shown() as NewsTabFragment).newsRecyclerView
    }

    /** The news tab's item at [position], once its row shows [title], opened in the detail screen. */
    private fun openedDetail(position: Int, title: String): Pair<MainActivity, NewsDetailFragment> {
        val (activity, news) = newsTab()
        // A click on the row's itemView opens the detail screen once the looper runs.
        news.newsRow(position, title).itemView.performClick()
        runMainThread { activity.shown() is NewsDetailFragment }
        return activity to activity.shown() as NewsDetailFragment
    }

    @Test
    fun aNewsItemIsOpenedFavouredSharedReportedAndCommentedOn() {
        val uid = signedIn("news-reader@example.org", "A Fan")
        val (activity, news) = newsTab()
        // The row's card opens its item (the oldest, the one with a link) in the detail screen.
        news.newsRow(2, "Older").itemView.performClick()
        runMainThread { activity.shown() is NewsDetailFragment }
        val detail = (activity.shown() as NewsDetailFragment).binding
        // Row 2 of the newest-first list is "Older", and the detail screen shows that title.
        assertEquals("Older", detail.titleText.text.toString())

        detail.favoriteButton.performClick()
        // The favourite is saved asynchronously, so the test polls the backend until the list is
        // non-empty and then expects exactly item 1.
        runMainThread { ApiClient.getService().getFavorites(uid).blockingFirst().isNotEmpty() }
        assertEquals(listOf(1L), ApiClient.getService().getFavorites(uid).blockingFirst().map { it.id })

        detail.shareButton.performClick()
        // Sharing goes through a chooser: the started intent wraps the share intent under
        // EXTRA_INTENT, and the share text begins with the article's link.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("http://localhost/articles/1"))
        detail.reportText.performClick()
        val report = shadowOf(activity).nextStartedActivity
        // The report opens an ACTION_SENDTO intent whose text is exactly the article's link.
        assertEquals(Intent.ACTION_SENDTO to "http://localhost/articles/1", report.action to report.getStringExtra(Intent.EXTRA_TEXT))

        // While the comment field has focus, send posts its text; the comments screen then lists it first, with its author.
        detail.commentInput.requestFocus()
        detail.commentInput.setText("What a match")
        detail.sendButton.performClick()
        // Two comments are expected: the one just posted and the one already stored.
        runMainThread { (activity.shown() as? NewsContentFragment)?.binding?.commentsRecyclerView?.adapter?.itemCount == 2 }
        val comments = (activity.shown() as NewsContentFragment).binding.commentsRecyclerView
        runMainThread { comments.findViewHolderForAdapterPosition(1) != null }
        // Each row's binding is taken from the dataBinding tag on its itemView. mboundView1 shows
        // the comment text.
        val rows = (0..1).map { comments.findViewHolderForAdapterPosition(it)!!.itemView.getTag(R.id.dataBinding) as CommentsItemBindingImpl }
        // Signing out before the assertion means it still happens when the assertion fails.
        auth.signOut()
        // The new comment comes first with its author's name. The stored comment shows an empty
        // name.
        assertEquals(listOf("A Fan" to "What a match", "" to "First!"), rows.map { it.titleView.text.toString() to it.mboundView1.text.toString() })
    }

    @Test
    fun repeatedSendsAddNoObservers() {
        signedIn("news-repeat@example.org", "Again")
        val (activity, detail) = openedDetail(0, "Newest")
        val loading = NewsRequests.instance.loadingState
        // The count is taken before sending, and two sends must add only one observer to
        // loadingState between them.
        val observers = loading.observers()
        repeat(2) {
            detail.binding.commentInput.requestFocus()
            detail.binding.commentInput.setText("Again $it")
            detail.binding.sendButton.performClick()
        }
        assertEquals(observers + 1, loading.observers())

        // Sending switches to NewsContentFragment. The test waits for that and for loading to end
        // before counting the comments observers.
        runMainThread { activity.shown() is NewsContentFragment && loading.value == false }
        val content = activity.shown() as NewsContentFragment
        val comments = NewsRequests.instance.newsComments as LiveData<*>
        val commentObservers = comments.observers()
        repeat(2) {
            content.binding.commentInput.setText("More $it")
            // mClearButton sends the typed comment here. Two sends must leave sendingComment with
            // one observer and add only one to newsComments.
            content.binding.mClearButton.performClick()
        }
        runMainThread { content.newsViewModel.sendingComment.value == false && loading.value == false }
        auth.signOut()
        assertEquals(1 to commentObservers + 1, content.newsViewModel.sendingComment.observers() to comments.observers())
    }

    @Test
    fun requestsWhileSignedOutEndTheLoadingState() {
        auth.signOut()
        val requests = NewsRequests.instance
        // Each request runs with loadingState reset to false first, and the value is read straight
        // after. While signed out, every one of them must leave it false.
        val loading = listOf({ requests.updateFavorite(1, true) }, { requests.loadFollowing() }, { requests.loadNewsComments(1) })
            .map { request -> requests.loadingState.value = false; request(); requests.loadingState.value }
        assertEquals(listOf(false, false, false), loading)
    }

    @Test
    fun aFavouriteWhileSignedOutChangesNothing() {
        signedIn("news-leaver@example.org", "Leaver")
        val detail = openedDetail(2, "Older").second
        auth.signOut()
        // Signed out, a favourite click leaves the item unfavoured and never starts loading.
        detail.binding.favoriteButton.performClick()
        assertEquals(false to false, detail.news.isFavorite to NewsRequests.instance.loadingState.value)
    }

    @Test
    fun aRowOpensItsSourcesNewsAndAFavouriteRowWithAdsOpensItsDetail() {
        val uid = signedIn("news-sources@example.org", "Sources")
        // Item 3 is saved as a favourite before any screen loads, so the favourites list shows it
        // first, titled Newest.
        ApiClient.getService().updateFavorite(uid, 3).blockingFirst()
        val (activity, news) = newsTab()
        // The newest item's play button: its source's news, under the source's name.
        news.newsRow(0, "Newest").binding.playButton.performClick()
        runMainThread { activity.shown() is NewsFragment }
        val source = (activity.shown() as NewsFragment).binding.listView
        source.newsRow(0, "Newest")
        // The source screen is titled League and lists only that one item.
        assertEquals("League" to 1, activity.title.toString() to source.adapter!!.itemCount)

        // The favourite news show ads: their row's image opens the item's detail after the interstitial's request.
        shadowOf(activity).clickMenuItem(R.id.action_favorite_news)
        runMainThread { activity.shown() is FavoriteNewsFragment }
        // The favourites list is found by view id on the fragment's root.
        val favourites = activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.favoriteNewsList)
        // The cover image opens the detail screen only after the interstitial's request, so the
        // test waits for the detail fragment.
        favourites.newsRow(0, "Newest").binding.coverView.performClick()
        runMainThread { activity.shown() is NewsDetailFragment }
        auth.signOut()
        assertEquals("Newest", (activity.shown() as NewsDetailFragment).binding.titleText.text.toString())
    }

    @Test
    fun adRowsGoBetweenTheItemsAndARecycledRowShowsItsNewItem() {
        // Seven items, N0 to N6, all with the same date.
        val items = (0..6).map { i -> NewsItem().apply { title = "N$i"; date = "2024-03-01 10:00:00" } }
        // A source's news: rows 6, 12 ... are ads between the items, none after the last.
        val app = RuntimeEnvironment.getApplication()
        val adapter = NewsAdapter(app, items)
        // Seven items plus one ad row make eight rows. The ad sits at position 6, nothing follows
        // the last item, so position 7 shows N6.
        assertEquals(8, adapter.itemCount)
        assertEquals(listOf(6), (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 1 })
        // A single holder is bound to two positions in turn, as a recycled row would be.
        val holder = adapter.createViewHolder(RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }, 0) as NewsViewHolder
        val shown = listOf(7, 1).map { position ->
            adapter.bindViewHolder(holder, position)
            // The bound text is read only after executePendingBindings has run.
            holder.binding.executePendingBindings()
            holder.binding.titleView.text.toString()
        }
        assertEquals(listOf("N6", "N1"), shown)
    }

    @Test
    fun aFavouredCopyOfANewsItemIsFoundInAHashSetByItsId() {
        val news = hashSetOf(News(id = 12, title = "Derby"))
        // remove finds the favoured copy, so equals and hashCode for News do not depend on
        // addedToFavorites.
        assertTrue(news.remove(News(id = 12, title = "Derby", addedToFavorites = true)))
    }
}
