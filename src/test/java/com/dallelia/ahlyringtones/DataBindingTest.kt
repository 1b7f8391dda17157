/*
 * Checks the generated data-binding layer under Robolectric. Each layout is inflated through a
 * themed context into a detached FrameLayout, and the test reads what its binding wrote into the
 * views. One test walks every layout id the binder mapper registers. The others set a variable,
 * then run executePendingBindings or idle the main looper before comparing view ids or text. The
 * included-layout test moves a hand-made LifecycleOwner from CREATED to STARTED, which shows that
 * bound values reach the views only once the owner is started.
 */
package com.dallelia.ahlyringtones

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui.AboutUsBinding
import app.ui.ContentAboutUsBindingImpl
import app.ui.ImageToolbarBinding
import app.ui.MusicItemBindingImpl
import app.ui.FragmentProfileBinding
import app.ui.FragmentProfileBindingImpl
import model.ImageItem
import model.TrackItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The data-binding layer: each data-bound layout inflates into its binding, which writes its variables into its views. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * AppTheme wraps the application context so that theme attributes used by the layouts resolve
     * during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * The parent only supplies layout params. Every inflate passes attachToRoot false, so no view
     * is ever added to it.
     */
    private val parent = FrameLayout(context)

    @Test
    fun everyRegisteredLayoutInflatesIntoItsBinding() {
        // layoutIds is keyed by layout resource id and is walked by index.
        val layouts = DataBinderMapperImpl.layoutIds
        for (i in 0 until layouts.size()) {
            // The resource entry name becomes the assertion message, so a failure names the layout
            // that broke.
            val name = context.resources.getResourceEntryName(layouts.keyAt(i))
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layouts.keyAt(i), parent, false)
            assertNotNull(name, binding)
            // A bound root carries its own binding under the R.id.dataBinding tag. This checks
            // that the tag holds the same instance.
            assertSame(name, binding, binding.root.getTag(R.id.dataBinding))
        }
    }

    @Test
    fun plainLayoutBindsItsViewsAndItsVariable() {
        // the profile screen's layout, fragment_profile
        val binding = FragmentProfileBinding.inflate(inflater, parent, false)
        // inflate hands back the generated Impl class. The id checks confirm that each field
        // points at the view the layout declares.
        assertTrue(binding is FragmentProfileBindingImpl)
        assertEquals(R.id.profileImageView, binding.mAvatarView.id)
        assertEquals(R.id.settingsCard, binding.cardView1.id)

        // Setting the variable only schedules a rebind. executePendingBindings runs it at once,
        // before the text is read.
        binding.subtitle = "Ahmed Hassan"
        binding.executePendingBindings()
        assertEquals("Ahmed Hassan", binding.mNameText.text.toString())
    }

    @Test
    fun includedLayoutIsBoundWhenItsOwnerStarts() {
        val binding = DataBindingUtil.inflate<AboutUsBinding>(inflater, R.layout.activity_about_us, parent, false)
        val content = binding.content as ContentAboutUsBindingImpl
        assertSame(binding, content.mContainingBinding)
        assertEquals(R.id.toolbar, binding.toolbar.id)

        // A minimal owner whose state the test moves by hand through its registry.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // While the owner is only CREATED, the binding holds the query back. Even after idling the
        // looper, the included layout's label stays empty.
        owner.registry.currentState = Lifecycle.State.CREATED
        binding.lifecycleOwner = owner
        binding.setQuery("2.1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", content.labelView.text.toString())

        // Reaching STARTED applies the pending binding without another idle, so 2.1 shows straight
        // away.
        owner.registry.currentState = Lifecycle.State.STARTED
        assertEquals("2.1", content.labelView.text.toString())
    }

    @Test
    fun listRowFollowsItsObservedModel() {
        val binding = DataBindingUtil.inflate<MusicItemBindingImpl>(inflater, R.layout.music_item, parent, false)
        val track = TrackItem()
        track.title = "Anthem"
        track.artist = "Choir"
        track.likeCount = "3"
        // With likeCount "3", the row reads "3 Favorites". The title lands in durationView and the
        // artist in titleView.
        binding.setTrack(track)
        binding.executePendingBindings()
        assertEquals("Anthem", binding.durationView.text.toString())
        assertEquals("Choir", binding.titleView.text.toString())
        assertEquals("3 Favorites", binding.likesTextView.text.toString())

        track.likeCount = "4"
        // The change notification for the property id passed here schedules the rebind on the main
        // looper. That is why the looper is idled before "4 Favorites" is read.
        track.notifyPropertyChanged(18)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("4 Favorites", binding.likesTextView.text.toString())
    }

    @Test
    fun imageViewerPushesItsCurrentImageToItsActionBar() {
        val binding = DataBindingUtil.inflate<ImageToolbarBinding>(inflater, R.layout.activity_image, parent, false)
        binding.executePendingBindings()
        val image = ImageItem()
        binding.mImage = image
        // updateImage pushes mImage into the included content binding's model, which becomes
        // visible after the next executePendingBindings.
        binding.updateImage()
        binding.executePendingBindings()
        assertSame(image, binding.content.model)
    }
}
