package app.util

import android.content.Context
import androidx.lifecycle.H_2
import app.news.NewsRequests
import app.subscription.SubscriptionHolder

/**
 * The screens' accessor of the app's one repository, under the names they call it by (also app.binding,
 * app.common, data, repository and bindings BindingAdapters, utils.ResourceManager and app.common.provideNewsRequests).
 */
object BindingAdapters {

    @JvmStatic
    fun getInstance(context: Context): NewsRequests = NewsRequests.instance

    @JvmStatic
    fun newsRequests(context: Context): NewsRequests = getInstance(context)

    @JvmStatic
    fun forContext(context: Context): NewsRequests = getInstance(context)

    @JvmStatic
    fun from(context: Context): NewsRequests = getInstance(context)

    @JvmStatic
    fun with(context: Context): NewsRequests = getInstance(context)

    @JvmStatic
    fun setup(context: Context): NewsRequests = getInstance(context)

    /** The repository's subscription and loading state, for a request that the caller starts itself. */
    @JvmStatic
    fun bindLoading(context: Context): Pair<SubscriptionHolder, H_2<Boolean>> {
        val requests = getInstance(context)
        return Pair(requests.subscription, requests.loadingState)
    }
}
