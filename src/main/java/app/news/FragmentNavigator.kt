package app.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui2.HomeFragment

/**
 * Uses a single shared instance. The fields hold navigation state between calls.
 */
class FragmentNavigator {
    @JvmField
    var pendingIndex = 0
    @JvmField
    var pendingUri: android.net.Uri? = null
    @JvmField
    var savedIndex = 0

    companion object {
        @JvmField
        val instance = FragmentNavigator()

        @JvmStatic
        fun loadFontTypeface(context: android.content.Context): android.graphics.Typeface {
            return android.graphics.Typeface.createFromAsset(
                context.getAssets(), "fonts/HelveticaNeueLT_W20_75_Bold.ttf")
        }

        @JvmStatic
        fun showFragment(activity: FragmentActivity, fragment: Fragment) {
            activity.getSupportFragmentManager().let {
                androidx.fragment.app.BackStackRecord(it).let {
                    it.e(2131296592, fragment, fragment.tag)
                    // The fragment is newly built, so fragment.tag is still null in both calls.
                    it.c(null)
                    it.h()
                }
            }
        }

        @JvmStatic
        fun replaceWithStartFragment(activity: FragmentActivity) {
            // Failures are only printed. The caller is never told the transaction did not happen.
            try {
                val fragment = HomeFragment()
                activity.getSupportFragmentManager().let {
                    androidx.fragment.app.BackStackRecord(it).let {
                        it.e(2131296596, fragment, fragment.tag)
                        it.c(fragment.tag)
                        it.h()
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
