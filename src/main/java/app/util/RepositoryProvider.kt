package app.util

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.news.NewsRequests
import app.subscription.SubscriptionHolder

/** The screens' accessor of the app's one repository. */
object RepositoryProvider {

    @JvmStatic
    fun getInstance(context: Context): NewsRequests = NewsRequests.instance

    /** The repository's subscription and loading state, for a request that the caller starts itself. */
    @JvmStatic
    fun bindLoading(context: Context): Pair<SubscriptionHolder, MutableLiveData<Boolean>> {
        val requests = getInstance(context)
        return Pair(requests.subscription, requests.loadingState)
    }
}
