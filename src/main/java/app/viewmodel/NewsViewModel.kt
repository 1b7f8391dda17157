package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.news.NewsRequests
import app.news.RequestObserver
import com.google.firebase.auth.FirebaseAuth
import model.Comment
import model.NewsItem

/**
 * The view model of the news screens (the news lists, a news item's detail and its comments). Their requests go
 * through the app's one repository, requests; the screens also read this view model's own members: the loading
 * state, a source's news, the favourite news, a news item's comments, and the posting of a comment with its own
 * state (sendingComment).
 */
class NewsViewModel : ViewModel() {

    val requests: NewsRequests = NewsRequests.instance

    /** True while a request of the repository is running. */
    val loadingState: MutableLiveData<Boolean>
        get() = requests.loadingState

    /**
     * True while a comment is being sent, false once the backend has answered: the comments screen then reloads its
     * comments (whose own loading changes only loadingState).
     */
    val sendingComment = MutableLiveData<Boolean>()

    /** The source whose news this screen asked for last; refresh asks for them again. */
    private var resourceId = 0

    fun getNews(resourceId: Int): MutableLiveData<List<NewsItem>> {
        this.resourceId = resourceId
        return requests.fetchNews(resourceId)
    }

    fun refresh() {
        requests.fetchNews(resourceId)
    }

    fun getNewsList(): MutableLiveData<List<NewsItem>> = requests.fetchFavoriteNews()

    /** The first page of the news item's comments. */
    @Suppress("UNCHECKED_CAST")
    fun getComments(newsId: Long): MutableLiveData<List<Comment>> = requests.loadNewsComments(newsId) as MutableLiveData<List<Comment>>

    /**
     * Sends the signed-in user's comment on the news item to the backend; the loading state and sendingComment are
     * true until it answers. With no one signed in nothing is sent.
     */
    fun addComment(newsId: Long, comment: String) {
        val uid = FirebaseAuth.getInstance().uid ?: return
        requests.loadingState.setValue(true)
        sendingComment.setValue(true)
        val params = HashMap<String, String>().apply {
            put("user_id", uid)
            put("news_id", newsId.toString())
            put("comment", comment)
        }
        // The answer only ends the loading states (RequestObserver kind 1 stores nothing).
        val observer = RequestObserver(1)
        ApiClient.getService().addComment(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { sendingComment.setValue(false) }
            .subscribe(observer)
        requests.subscription.add(observer)
    }
}
