package app.ui.listeners

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

/**
 * Follows MainActivity's back stack: the toolbar shows its up arrow (whose click is the back press,
 * ToolbarClickListener 0) while there is a screen before the one shown. Every screen MainActivity shows, the first
 * one too, is one back stack entry.
 */
class FragmentBackStackListener(private val activity: AppCompatActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val entries = activity.supportFragmentManager.backStackEntryCount
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(entries > 1)
    }
}
