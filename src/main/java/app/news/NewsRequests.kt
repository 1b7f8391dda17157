package app.news

import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.schedulers.Schedulers
import app.api.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import app.subscription.SubscriptionHolder
import model.Comment
import model.NewsItem
import model.ImageEntry
import model.ImageItem
import model.ItemModel
import model.TrackItem
import app.util.TrackLikesComparator
import com.dallelia.ahlyringtones.data.dto.TrackDocument
import com.dallelia.ahlyringtones.data.dto.VideoDto
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

/**
 * Each load starts one request whose observer is tagged with a distinct number and added to the
 * subscription holder, so cancelSubscription stops every request still in flight. The fields are
 * typed where callers read them, and cast where only this class uses them.
 */
class NewsRequests {
    @JvmField
    var subscription = SubscriptionHolder()
    @JvmField
    var loadingState = MutableLiveData<Boolean>()
    @JvmField
    var pendingRequest: Any? = null
    @JvmField
    var newsList = MutableLiveData<List<NewsItem>>()
    @JvmField
    var newsComments: Any? = null
    @JvmField
    var notificationList: Any? = null
    @JvmField
    var bannerList: Any? = null
    @JvmField
    var categoryList: Any? = null
    @JvmField
    var recommendedList: Any? = null

    /** The account-creation answer (MainActivity reads it): true when the backend refused it. */
    @JvmField
    val createResponse = MutableLiveData<Boolean>()

    init {
        newsComments = MutableLiveData<List<Comment>>()
        notificationList = MutableLiveData<List<NewsItem>>()
        bannerList = MutableLiveData<List<NewsItem>>()
        categoryList = MutableLiveData<List<NewsItem>>()
        recommendedList = MutableLiveData<List<NewsItem>>()
    }

    companion object {
        const val INITIAL_STATE = 0

        /** The one repository of the app: RequestObserver puts each answer into its LiveData. */
        @JvmStatic
        val instance: NewsRequests by lazy { NewsRequests() }
    }

    /** True once the request is sent; the caller changes its favourite only then. */
    fun updateFavorite(newsId: Long, enabled: Boolean): Boolean {
        // Any exception here, such as a null uid, is printed and ends the loading state; no
        // request is sent and the caller gets false.
        try {
            loadingState.setValue(true)
            // The request runs on Schedulers.io() and its result is delivered on the
            // main-thread scheduler. uid!! throws when no user is signed in, which ends the call
            // without a request.
            val request = ApiClient.getService().updateFavorite(FirebaseAuth.getInstance().uid!!, newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The number tells RequestObserver which request this is. Each method passes its own
            // value: 1, 3, 4, 5, 6, 8, 9, 10, 11, 13 or 14.
            val observer = RequestObserver(1)
            request.subscribe(observer)
            subscription.add(observer)
            return true
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
        return false
    }

    /**
     * The disposed flag is checked once without the lock for speed, then again inside it in case
     * another thread disposed meanwhile. The set is detached under the lock but disposed outside
     * it, so dispose work never runs while holding the monitor. The flag is never set here.
     */
    fun cancelSubscription() {
        val holder = subscription
        if (holder.disposed) {
            return
        }
        val resources = synchronized(holder) {
            if (holder.disposed) {
                // synchronized is inline, so this return leaves cancelSubscription and skips
                // disposeAll.
                return
            }
            val current = holder.resources
            holder.resources = null
            current
        }
        SubscriptionHolder.disposeAll(resources)
    }

    /** cancelSubscription under the names that the screens call it by. */
    fun clear() = cancelSubscription()

    fun release() = cancelSubscription()

    /**
     * The holder is returned at once, before any response arrives, and is returned even if the
     * request never started. newsList is shared with loadHistory and loadCommentedNews.
     */
    fun loadFollowing(): MutableLiveData<*>? {
        try {
            loadingState.setValue(true)
            val request = ApiClient.getService().getFavorites(FirebaseAuth.getInstance().uid!!)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(3)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
        return newsList
    }

    fun loadCategory(resourceId: Int): MutableLiveData<*>? {
        try {
            loadingState.setValue(true)
            val request = ApiClient.getService().getCategory(FirebaseAuth.getInstance().uid!!, resourceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(4)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
        return categoryList as MutableLiveData<*>?
    }

    fun loadHistory(): MutableLiveData<*>? {
        try {
            loadingState.setValue(true)
            val request = ApiClient.getService().getHistory(FirebaseAuth.getInstance().uid!!)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(5)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
        return newsList
    }

    fun loadBanners(): MutableLiveData<*>? {
        try {
            loadingState.setValue(true)
            // No user id is sent, so banners are requested even with no one signed in.
            val request = ApiClient.getService().getBanners()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(6)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
        return bannerList as MutableLiveData<*>?
    }

    fun loadNotifications(status: Boolean): MutableLiveData<*>? {
        try {
            loadingState.setValue(true)
            // The flag is sent as 1 for true and 0 for false.
            val request = ApiClient.getService().getNotifications(FirebaseAuth.getInstance().uid!!, if (status) 1 else 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(8)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
        return notificationList as MutableLiveData<*>?
    }

    fun loadNewsComments(newsId: Long): MutableLiveData<*> {
        try {
            loadingState.setValue(true)
            val uid = FirebaseAuth.getInstance().uid!!
            // The fields are joined with no separator. For newsId 42 and uid "abc" this gives
            // "42abc1". The trailing 1 must match the page value put below.
            val sig = newsId.toString() + uid + 1.toString()
            val request = ApiClient.getService().getComments(HashMap<String, String>().apply {
                        put("news_id", newsId.toString())
                        put("user_id", uid)
                        put("page", 1.toString())
                        put("signature", sig) })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(9)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
        return newsComments as MutableLiveData<*>
    }

    fun loadCommentedNews(page: Int): MutableLiveData<*>? {
        try {
            loadingState.setValue(true)
            val request = ApiClient.getService().getCommentedNews(FirebaseAuth.getInstance().uid!!, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(10)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
        return newsList
    }

    fun loadRecommended(): MutableLiveData<*>? {
        try {
            loadingState.setValue(true)
            val request = ApiClient.getService().getRecommended(FirebaseAuth.getInstance().uid!!)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(11)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
        return recommendedList as MutableLiveData<*>?
    }

    fun toggleTrackLike(trackId: Long) {
        try {
            loadingState.setValue(true)
            val request = ApiClient.getService().likeRingtone(FirebaseAuth.getInstance().uid!!, trackId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(13)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
    }

    fun toggleVideoLike(videoId: Long) {
        try {
            loadingState.setValue(true)
            val request = ApiClient.getService().likeVideo(FirebaseAuth.getInstance().uid!!, videoId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(14)
            request.subscribe(observer)
            subscription.add(observer)
        } catch (e: Exception) { e.printStackTrace(); loadingState.setValue(false) }
    }

    /** All news, newest first (the main news list's refresh). */
    @Suppress("UNCHECKED_CAST")
    fun fetchNewsList(): MutableLiveData<List<NewsItem>> = loadRecommended() as MutableLiveData<List<NewsItem>>

    /** The news of one source (a source's news list, by its resource id). */
    @Suppress("UNCHECKED_CAST")
    fun fetchNews(resourceId: Int): MutableLiveData<List<NewsItem>> = loadCategory(resourceId) as MutableLiveData<List<NewsItem>>

    /** The user's favourite news (FavoriteNewsFragment's list). */
    @Suppress("UNCHECKED_CAST")
    fun fetchFavoriteNews(): MutableLiveData<List<NewsItem>> = loadFollowing() as MutableLiveData<List<NewsItem>>

    /** The image categories (Firestore "categories"), as fetchImageList last read them. */
    @JvmField
    val images = MutableLiveData<List<ImageEntry>>()

    /** The images of the category that fetchImages last read (Firestore "images", by their category). */
    @JvmField
    val categoryImages = MutableLiveData<List<ImageItem>>()

    /** The image categories from Firestore; the loading state is on until they arrive. */
    fun fetchImageList(): MutableLiveData<List<ImageEntry>> {
        loadingState.setValue(true)
        Firebase.firestore.collection("categories").get()
            .addOnSuccessListener { images.setValue(it.toObjects(ImageEntry::class.java)) }
            .addOnCompleteListener { loadingState.setValue(false) }
        return images
    }

    /** The images of one category from Firestore (its id is each image's category); the loading state is on until they arrive. */
    fun fetchImages(categoryId: Int): MutableLiveData<List<ImageItem>> {
        loadingState.setValue(true)
        Firebase.firestore.collection("images").get()
            .addOnSuccessListener { categoryImages.setValue(it.toObjects(ImageItem::class.java).filter { image -> image.category == categoryId }) }
            .addOnCompleteListener { loadingState.setValue(false) }
        return categoryImages
    }

    /** The videos last read from Firestore (the videos screen shows them in place of its fixed ones). */
    @JvmField
    val items = MutableLiveData<MutableList<ItemModel>>()

    /**
     * Reads the music tracks, or with [ringtones] the ringtones, from Firestore, as the screens' own first loads do:
     * each track liked when the signed-in user's id is among its likes, its like count the number of those ids, the
     * most liked first. Each call answers in a LiveData of its own; the loading state is on until the answer.
     */
    fun fetchTracks(ringtones: Boolean): MutableLiveData<List<TrackItem>> {
        val tracks = MutableLiveData<List<TrackItem>>()
        loadingState.setValue(true)
        Firebase.firestore.collection("tracks").document("DMd3vDbAxREy5i2zbnPn")
            .collection(if (ringtones) "ringtones" else "music").get()
            .addOnSuccessListener { snapshot ->
                val uid = FirebaseAuth.getInstance().uid
                tracks.setValue(snapshot.toObjects(TrackDocument::class.java).map { document ->
                    TrackItem().apply {
                        id = document.id.toLongOrNull() ?: 0L
                        title = document.title
                        // The ringtone list shows no artist.
                        if (!ringtones) artist = document.artist
                        url = document.url
                        isLiked = document.likes.contains(uid)
                        likeCount = document.likes.size.toString()
                    }
                }.sortedWith(TrackLikesComparator(1)))
            }
            .addOnCompleteListener { loadingState.setValue(false) }
        return tracks
    }

    /**
     * Reads the videos from Firestore's "videos" collection, in the order of their ids, into [items] and into a LiveData
     * of this call's own; the loading state is on until the answer.
     */
    fun fetchVideos(): MutableLiveData<MutableList<ItemModel>> {
        val videos = MutableLiveData<MutableList<ItemModel>>()
        loadingState.setValue(true)
        Firebase.firestore.collection("videos").get()
            .addOnSuccessListener { snapshot ->
                val list = snapshot.toObjects(VideoDto::class.java).mapTo(ArrayList()) { video ->
                    ItemModel().setId(video.id).setTitle(video.title).setImageUrl(video.image).setVideoUrl(video.url)
                        .apply {
                            isLiked = video.isLiked
                            likeCount = video.likes.toString()
                        }
                }
                items.setValue(list)
                videos.setValue(list)
            }
            .addOnCompleteListener { loadingState.setValue(false) }
        return videos
    }
}
