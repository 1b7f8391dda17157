package app.news

import androidx.lifecycle.MutableLiveData
import app.api.ApiResponse
import io.reactivex.observers.DisposableObserver
import model.NewsItem

/**
 * The one observer of the app's backend requests.
 * The kind tells which request it answers, and the answer goes into the repository's LiveData
 * that the request's caller reads: 3, 5, 7 and 10 the news list, 4 the categories, 6 the banners, 8 the
 * notifications, 9 the comments of a news item, 11 the recommended news and 15 the account creation. The favourite,
 * like and profile requests (1, 2, 12, 13, 14, 16) have no answer that anyone reads. An answer or a failure ends the
 * loading state; a failure is printed and changes nothing else.
 */
class RequestObserver(private val kind: Int) : DisposableObserver<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun onNext(value: Any) {
        val requests = NewsRequests.instance
        when (kind) {
            3, 5, 7, 10 -> requests.newsList.setValue(value as List<NewsItem>)
            4 -> (requests.categoryList as MutableLiveData<Any>).setValue(value)
            6 -> (requests.bannerList as MutableLiveData<Any>).setValue(value)
            8 -> (requests.notificationList as MutableLiveData<Any>).setValue(value)
            9 -> (requests.newsComments as MutableLiveData<Any>).setValue(value)
            11 -> (requests.recommendedList as MutableLiveData<Any>).setValue(value)
            15 -> requests.createResponse.setValue((value as ApiResponse).isError)
        }
        requests.loadingState.setValue(false)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        NewsRequests.instance.loadingState.setValue(false)
    }

    override fun onComplete() {
    }
}
