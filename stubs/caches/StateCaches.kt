// Stand-in for Compose UI's view-translation responses cache (used by app/ads/DeferredTask.kt): the latest responses
// per view.
package caches

import android.util.LongSparseArray
import java.util.WeakHashMap
import views.CachedStateView

object StateCaches {
    private val responses = WeakHashMap<CachedStateView, LongSparseArray<*>>()

    @JvmStatic
    fun update(view: CachedStateView, translations: LongSparseArray<*>) {
        responses[view] = translations
    }
}
