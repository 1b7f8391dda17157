/*
 * Drives the main screen under Robolectric against the services that TestServices starts once for
 * the class. Most tests sign a user in, register preview media for the shadow media player, open a
 * tab through the bottom navigation and work the first rows' buttons. They then check the rows'
 * texts, the player's state, the intents started and the counts the backend answers. Other tests
 * build the adapters directly from plain items to check their extra rows and bindings. The user is
 * signed out after each test.
 */
package app.ui2

import com.dallelia.ahlyringtones.TestServices.runMainThread
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.VideoViewHolder
import app.ads.RingtoneAdapter
import app.ads.RingtoneViewHolder
import app.ads.TrackAdapter
import app.ads.TrackViewHolder
import app.ads.VideoAdapter
import app.news.NewsRequests
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.TestServices
import com.dallelia.ahlyringtones.ui.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import model.ItemModel
import model.TrackItem
import com.dallelia.ahlyringtones.domain.model.Track
import com.dallelia.ahlyringtones.domain.model.Video

/** The music, ringtones and videos tabs of the main screen: their rows' previews, likes and actions. */
@RunWith(RobolectricTestRunner::class)
class MediaTabsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, created,
     * started and resumed by setup().
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs the tasks queued on the main looper, so work posted by a click or a tab change is done
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the tab as the bottom navigation does, and gives its list once its rows are laid out. */
    private fun open(tab: Int, list: (androidx.fragment.app.Fragment) -> RecyclerView): RecyclerView {
        activity.binding.bottomNav.selectedItemId = tab
        idle()
        return list(activity.supportFragmentManager.findFragmentById(R.id.main_container)!!).also { runMainThread { it.childCount > 0 } }
    }


    /**
     * Registers a 30 000 ms clip with no preparation delay for the url, so the shadow media player
     * can play it.
     */
    private fun preview(url: String) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
            ShadowMediaPlayer.MediaInfo(30_000, 0))

    /** Another user's like of the item, sent straight to the backend: its answer is the item's like count. */
    private fun likeCount(kind: String, idField: String, id: Long): String {
        // Posts to the backend's like endpoint for the given kind, on the port the test backend
        // listens on.
        val connection = URL("http://127.0.0.1:${TestServices.backend.getPort()}/$kind/like").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The form sends a fixed other user id, so this like is separate from the signed-in user's
        // own like.
        connection.outputStream.use { it.write("user_id=someone-else&$idField=$id".toByteArray()) }
        // Cuts the value of the message field out of the JSON text. For example, {"message":"2"}
        // gives 2.
        return connection.inputStream.reader().use { it.readText() }.substringAfter("\"message\":\"").substringBefore('"')
    }

    /** Taps the like button once per count: the row shows each count in turn, and the backend has answered each tap. */
    private fun tapLike(button: View, likes: TextView, vararg counts: String) = counts.forEach {
        button.performClick()
        idle()
        // Builds the expected text from the same favorites_button format the row binding uses,
        // with the expected count.
        assertEquals(activity.getString(R.string.favorites_button, it), likes.text.toString())
        runMainThread { NewsRequests.instance.loadingState.value == false }
    }

    private fun signIn(email: String) {
        // On success, account creation also signs the new user in with FirebaseAuth.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
    }

    /**
     * Signing out after every test keeps one test's user from still being signed in for the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun musicPreviewShowsItsProgressAndALikeCounts() {
        signIn("music-tab@example.com")
        // The preview url carries the first row's track id, 32, which the backend check below also
        // uses.
        preview("http://localhost/32.mp3")
        val list = open(R.id.dest_music) { (it as MusicFragment).musicRecyclerView }
        val row = list.findViewHolderForAdapterPosition(0) as TrackViewHolder
        // the most liked first
        assertEquals("March", row.binding.durationView.text.toString())
        // On a music row, nextButton starts the preview, and tapping it again pauses it.
        row.binding.nextButton.performClick()
        idle()
        val adapter = list.adapter as app.ads.TrackAdapter
        assertTrue(adapter.mediaPlayer!!.isPlaying)
        // a second later the seek bar and the times show where the preview is
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A 30 000 ms clip gives a max of 30, and one idle second gives a progress of 1, so the
        // bar counts whole seconds.
        assertEquals(30, row.binding.seekBar.max)
        assertEquals(1, row.binding.seekBar.progress)
        // elapsedView shows the clip's length, 0:30, and artistView shows the time played, 0:01.
        assertEquals("0:30", row.binding.elapsedView.text.toString())
        assertEquals("0:01", row.binding.artistView.text.toString())
        // the same button pauses it
        row.binding.nextButton.performClick()
        idle()
        assertFalse(adapter.mediaPlayer!!.isPlaying)
        // the like counts on the row and on the backend under the track's id
        tapLike(row.binding.playButton, row.binding.likesTextView, "2")
        assertEquals("2", likeCount("ringtones", "ringtone_id", 32))
        // a second tap takes the like back
        tapLike(row.binding.playButton, row.binding.likesTextView, "1")
    }

    @Test
    fun musicPreviewIsPreparedInTheBackgroundAndHoldsFocusOnlyWhilePlaying() {
        // A 2 000 ms preparation delay lets the test see the click return before the preview is
        // ready.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("http://localhost/31.mp3")),
            ShadowMediaPlayer.MediaInfo(30_000, 2_000))
        val list = open(R.id.dest_music) { (it as MusicFragment).musicRecyclerView }
        val audio = shadowOf(activity.getSystemService(AudioManager::class.java))
        // opening the list takes no audio focus
        assertNull(audio.lastAudioFocusRequest)
        // the tap does not wait for the preview to be prepared; it plays once prepared
        val tapped = SystemClock.uptimeMillis()
        (list.findViewHolderForAdapterPosition(1) as TrackViewHolder).binding.nextButton.performClick()
        // The click returned within the 2 000 ms preparation delay, so it did not block while
        // preparing.
        assertTrue(SystemClock.uptimeMillis() - tapped < 2_000)
        // Advancing the clock by those two seconds lets preparation finish and playback start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val adapter = list.adapter as TrackAdapter
        assertTrue(adapter.mediaPlayer!!.isPlaying)
        // another app takes the focus for good: the preview stops
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        // After a permanent loss of focus the adapter's player is set to null, not merely paused.
        assertNull(adapter.mediaPlayer)
    }

    @Test
    fun ringtonePreviewLikeAndSetAs() {
        signIn("ringtones-tab@example.com")
        preview("http://localhost/7.mp3")
        // the phone's media store (Robolectric's own deletes no rows by path): a row's uri ends with its title
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = "audio/mp3"
            // The inserted row's uri is the table uri with the title appended, which is what the
            // ringtone check below matches.
            override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, values!!.getAsString("title"))
            // Deletes and updates report zero rows.
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        })
        val list = open(R.id.dest_ringtones) { (it as RingtonesFragment).ringtonesRecyclerView }
        val row = list.findViewHolderForAdapterPosition(0) as RingtoneViewHolder
        // the most liked first
        assertEquals("Anthem", row.binding.titleView.text.toString())
        val adapter = list.adapter as app.ads.RingtoneAdapter
        row.binding.playButton.performClick()
        idle()
        assertTrue(adapter.mediaPlayer!!.isPlaying)
        // the same button stops it
        row.binding.playButton.performClick()
        idle()
        // Unlike the music tab, stopping a ringtone leaves the adapter with no player at all.
        assertNull(adapter.mediaPlayer)
        // 'set as' offers alarm, notification, contact and phone; the phone's ringtone is set once its file is
        // downloaded, and the ringer mode stays as the user left it
        val audio = activity.getSystemService(AudioManager::class.java)
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        // Opens the row menu, checks that it has four entries, taps the fourth (phone) and returns
        // the system ringtone setting.
        val setAsPhoneRingtone = {
            row.binding.menuButton.performClick()
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
            assertEquals(4, menu.childCount)
            menu.getChildAt(3).performClick()
            Settings.System.getString(activity.contentResolver, Settings.System.RINGTONE)
        }
        // On the first try the file is not cached, so no ringtone is set and exactly one download
        // is queued.
        assertNull(setAsPhoneRingtone())
        assertEquals(1, shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount)
        // With Anthem.mp3 in the cache directory, the second try finds the file.
        File(activity.cacheDir, "Anthem.mp3").writeText("tone")
        val ringtone = setAsPhoneRingtone()
        // The setting holds the uri the test provider returned, which ends with the title.
        assertTrue(ringtone, ringtone.endsWith("/audio/media/Anthem"))
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)
        // a like counts on the row, and a second tap takes it back
        tapLike(row.binding.likeIcon, row.binding.likesTextView, "3", "2")
    }

    @Test
    fun videoShareOpenAndLike() {
        signIn("videos-tab@example.com")
        val list = open(R.id.dest_videos) { (it as VideosFragment).recyclerView }
        val row = list.findViewHolderForAdapterPosition(0) as VideoViewHolder
        // Clears the intents started earlier, so the next one read is the share chooser.
        shadowOf(activity).clearNextStartedActivities()
        row.binding.shareButton.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The shared text is the inner intent's EXTRA_TEXT, which must contain the video link
        // followed by a newline.
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://www.youtube.com/watch?v=3NnUfP-W-l8\n"))
        row.binding.infoButton.performClick()
        // The info button starts an intent whose data is the video link itself.
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=3NnUfP-W-l8"), shadowOf(activity).nextStartedActivity.data)
        // This video shows 0 likes before the tap, so one tap shows 1.
        tapLike(row.binding.likeIcon, row.binding.likesTextView, "1")
        assertEquals("2", likeCount("videos", "video_id", 1))
        // a second tap takes the like back
        tapLike(row.binding.likeIcon, row.binding.likesTextView, "0")
    }

    @Test
    fun tracksAndVideosAreFoundInAHashSetByTheirIdsAlone() {
        // Track 3 with isLiked true and 1 like is still found in the set, because only the id
        // counts.
        val tracks = hashSetOf(Track(), Track(id = "3", title = "Anthem"))
        assertTrue(Track(id = "3", title = "Anthem", isLiked = true, likes = 1) in tracks)
        assertTrue(Video(id = 5, title = "Final") in hashSetOf(Video(id = 5, title = "Final", isLiked = true, likes = 2)))
    }

    @Test
    fun aVideosScreenDestroyedBeforeItsViewClosesQuietly() {
        val created = Robolectric.buildActivity(MainActivity::class.java).create()
        // The activity is only created, never started, and is then destroyed with the fragment
        // attached. The test passes if nothing throws.
        created.get().supportFragmentManager.beginTransaction().add(VideosFragment(), null).commitNow()
        created.destroy()
    }

    @Test
    fun theAdRowsStandBetweenTheItemsAndHideNone() {
        // Seven tracks with ids 0 to 6, each with a like count of 0.
        val tracks = (0..6).map { TrackItem().apply { id = it.toLong(); likeCount = "0" } }
        val ringtones = RingtoneAdapter(activity, tracks)
        // Seven items plus one extra row give 8 positions.
        assertEquals(8, ringtones.itemCount)
        // Position 6 has view type 1, so the items after it shift by one and position 7 binds
        // tracks[6].
        assertEquals(1, ringtones.getItemViewType(6))
        val last = ringtones.onCreateViewHolder(FrameLayout(activity), 0) as RingtoneViewHolder
        ringtones.onBindViewHolder(last, 7)
        // An identity check: the row holds the very TrackItem from the list.
        assertTrue(last.binding.track === tracks[6])
        last.binding.likeIcon.performClick()
        // The like toggles the list's own item.
        assertTrue(tracks[6].isLiked)
        assertEquals(8, TrackAdapter(activity, tracks).itemCount)
        // The track and video adapters also give 8 positions for seven items.
        assertEquals(8, VideoAdapter(activity, (0..6).map { ItemModel() }).itemCount)
    }

    @Test
    fun aVideoWithNoLikeCountIsBoundWholeAndTakesALike() {
        val video = ItemModel().setId(1).apply { likeCount = null }
        val videos = VideoAdapter(activity, listOf(video))
        val row = videos.onCreateViewHolder(FrameLayout(activity), 0) as VideoViewHolder
        videos.onBindViewHolder(row, 0)
        // With no count, the like text is hidden instead of being shown.
        assertEquals(View.GONE, row.binding.likesTextView.visibility)
        row.binding.likeIcon.performClick()
        // The tap counts up from the missing value as if it were zero, giving 1.
        assertEquals("1", video.likeCount)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun services() {
            // Runs once before any test in the class, because the activity field and every tab use
            // these services.
            TestServices.start()
        }
    }
}
