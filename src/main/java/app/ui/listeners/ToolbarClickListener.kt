/*
 * Handles the toolbar's two clickable views. Type 0 acts as back, and any other type re-runs
 * onResume on the fragment in the main container when it is one of the listed content screens.
 */
package app.ui.listeners

import android.view.View
import app.ui2.FavoritesFragment
import app.ui2.ImagesFragment
import app.ui2.MusicFragment
import app.ui2.NewsFragment
import app.ui2.NewsTabFragment
import app.ui2.RingtonesFragment
import app.ui2.VideosFragment
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.MainActivity

class ToolbarClickListener(
    private val activity: MainActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.onBackPressed()
                return
            }
            else -> {
                // Throws if the container holds no fragment.
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

                if (fragment is NewsTabFragment ||
                    fragment is MusicFragment ||
                    fragment is RingtonesFragment ||
                    fragment is ImagesFragment ||
                    fragment is VideosFragment ||
                    fragment is NewsFragment ||
                    fragment is FavoritesFragment) {
                    // onResume is called directly, outside the fragment lifecycle, and other
                    // fragment types are left untouched.
                    fragment.onResume()
                }
                return
            }
        }
    }
}
