package app.api;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import model.Comment;
import model.NewsItem;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app's REST backend, as its callers use it. Actions answer an ApiResponse; lists answer news items in NewsItem's
 * shape, a news item's comments in Comment's. The params maps are sent as they are built by the callers.
 */
public interface ApiService {

    /** Creates the account of the user id sent under "Phone " for app_id; an existing account is kept. */
    @FormUrlEncoded
    @POST("accounts/create")
    Observable<ApiResponse> createAccount(@FieldMap Map<String, String> params);

    /** Stores the account's profile: user_id, created, display_name, email_address, photo_url. */
    @FormUrlEncoded
    @POST("accounts/register")
    Observable<ApiResponse> registerUser(@FieldMap Map<String, String> params);

    /** Changes an existing account's display_name, email_address and photo_url. */
    @FormUrlEncoded
    @POST("accounts/update")
    Observable<ApiResponse> updateUser(@FieldMap Map<String, String> params);

    /** Turns the user's news notifications on (1) or off (0); answers the latest news they announce (none when off). */
    @FormUrlEncoded
    @POST("accounts/notifications")
    Observable<List<NewsItem>> getNotifications(@Field("user_id") String userId, @Field("status") int status);

    /** Adds the news item to the user's favourites, or takes it out when it is one. */
    @FormUrlEncoded
    @POST("news/favorite")
    Observable<ApiResponse> updateFavorite(@Field("user_id") String userId, @Field("news_id") long newsId);

    /** The user's favourite news. */
    @GET("news/favorites")
    Observable<List<NewsItem>> getFavorites(@Query("user_id") String userId);

    /** The news of one source (the app's news categories are its sources). */
    @GET("news/source")
    Observable<List<NewsItem>> getCategory(@Query("user_id") String userId, @Query("resource_id") int resourceId);

    /** All news, newest first. */
    @GET("news")
    Observable<List<NewsItem>> getRecommended(@Query("user_id") String userId);

    /** The newest news that have an image. */
    @GET("news/banners")
    Observable<List<NewsItem>> getBanners();

    /** Records that the user opened a news item (user_id, resource_id, news_id); answers the user's history. */
    @FormUrlEncoded
    @POST("news/view")
    Observable<List<NewsItem>> sendNewsView(@FieldMap Map<String, String> params);

    /** The news the user opened, the last one first. */
    @GET("news/history")
    Observable<List<NewsItem>> getHistory(@Query("user_id") String userId);

    /** One page of a news item's comments (news_id, user_id, page), newest first. */
    @GET("comments")
    Observable<List<Comment>> getComments(@QueryMap Map<String, String> params);

    /** One page of the news that the user commented on. */
    @GET("comments/user")
    Observable<List<NewsItem>> getCommentedNews(@Query("user_id") String userId, @Query("page") int page);

    /** Stores a comment: user_id, news_id, comment. */
    @FormUrlEncoded
    @POST("comments/add")
    Observable<ApiResponse> addComment(@FieldMap Map<String, String> params);

    /** Adds the image to the user's favourites or takes it out; the message is the image's favourite count. */
    @FormUrlEncoded
    @POST("images/favorite")
    Observable<ApiResponse> toggleFavorite(@Field("user_id") String userId, @Field("image_id") long imageId);

    /** Likes a ringtone or takes the like back; the message is its like count. */
    @FormUrlEncoded
    @POST("ringtones/like")
    Observable<ApiResponse> likeRingtone(@Field("user_id") String userId, @Field("ringtone_id") long ringtoneId);

    /** Likes a video or takes the like back; the message is its like count. */
    @FormUrlEncoded
    @POST("videos/like")
    Observable<ApiResponse> likeVideo(@Field("user_id") String userId, @Field("video_id") long videoId);
}
