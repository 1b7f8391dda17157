/*
 * Turns a tap on a news, ringtone or video row into an action chosen by type, which each
 * constructor fixes. The first constructor sets 0 to open a news item, and the third sets 2 for a
 * ringtone preview. The second takes the type from its caller, so 1, 3 and any other value reach
 * the favorite, track-like and video-like branches. owner is the adapter and target is the item or
 * view holder that the branch casts it to. If type and these two don't match, the cast throws
 * ClassCastException, which only the branches inside a try catch. Each branch updates the
 * adapter's shared state (playing position, list contents) and the row's icons, and failures are
 * printed rather than rethrown.
 */
package app.ads

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import model.NewsItem
import model.TrackItem
import app.util.RepositoryProvider
import app.news.FragmentNavigator
import app.ui2.NewsDetailFragment
import com.dallelia.ahlyringtones.R

class ClickHandler : View.OnClickListener {
    /**
     * This is the row's adapter position. The like branches map it to a list entry as index -
     * index / 6. For example, 7 maps to entry 6, and a row at 6 takes no entry.
     */
    val index: Int
    val type: Int

    val owner: RecyclerView.Adapter<*>
    /**
     * Holds a model item for types 0 and 2 and a view holder for every other type; onClick casts
     * it to match type.
     */
    val target: Any

    constructor(position: Int, news: NewsAdapter, newsItem: NewsItem) {
        type = 0
        this.index = position
        this.owner = news
        this.target = newsItem
    }

    constructor(adapter: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, position: Int, type: Int) {
        this.type = type
        this.index = position
        this.owner = adapter
        this.target = holder
    }

    constructor(adapter: RingtoneAdapter, position: Int, trackItem: TrackItem) {
        type = 2
        this.index = position
        this.owner = adapter
        this.target = trackItem
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val news = owner as NewsAdapter
                val newsItem = target as NewsItem
                // The pending index is stored in the navigator before the detail fragment is
                // opened.
                FragmentNavigator.instance.setPendingIndex(index)
                news.openFragment(NewsDetailFragment(), newsItem)
                return
            }
            1 -> {
                val news = owner as NewsAdapter
                val holder = target as NewsViewHolder
                val newsItems = news.newsItems
                try {
                    val newsItem = newsItems[index]
                    val requests = RepositoryProvider.getInstance(news.context)
                    // The repository call comes first and is given the favorite state before it
                    // flips. If the call reports failure, the flag and the icon are left
                    // untouched.
                    if (!requests.updateFavorite(newsItem.getId(), newsItem.isFavorite)) return
                    if (newsItem.isFavorite()) {
                        newsItem.setFavorite(false)
                        holder.binding.favoriteButton.setImageResource(R.drawable.favorite_border)
                        // When loadAds is set, an item that is no longer a favorite is removed and
                        // the whole list is rebound. Otherwise it stays in the list with an
                        // outlined icon.
                        if (news.loadAds) {
                            newsItems.removeAt(index)
                            news.notifyDataSetChanged()
                        }
                    } else {
                        newsItem.setFavorite(true)
                        holder.binding.favoriteButton.setImageResource(R.drawable.favorite_red)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            2 -> {
                val adapter = owner as RingtoneAdapter
                val item = target as TrackItem
                try {
                    val player: MediaPlayer? = adapter.mediaPlayer
                    // A null player counts as not playing.
                    val playing = player != null && player.isPlaying()
                    // Tapping the row that is playing stops it. Tapping another row stops the
                    // current preview and starts this one. For example, if row 4 is playing, a tap
                    // on 4 stops it, while a tap on 7 stops 4 and previews 7.
                    if (playing) {
                        adapter.stopPlayer()
                        if (adapter.playingPosition != index) {
                            adapter.playPreview(item)
                        }
                    } else {
                        adapter.playPreview(item)
                    }
                    // This is set even when playback was only stopped, and the full rebind then
                    // redraws every row's play icon from it.
                    adapter.playingPosition = index
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            3 -> {
                val adapter = owner as RingtoneAdapter
                val holder = target as RingtoneViewHolder
                try {
                    val trackItem = adapter.musicTracks.get(index - index / 6)
                    val requests = RepositoryProvider.getInstance(adapter.context)
                    // The like toggle is sent before the local update, and its result is not
                    // checked.
                    requests.toggleTrackLike(trackItem.getId())
                    // A null like count throws here after the request has gone out. The catch then
                    // skips the whole local update.
                    var likeCounter = trackItem.getLikeCount()!!.toLong()
                    if (trackItem.isLiked) {
                        trackItem.setLiked(false)
                        // The count never drops below zero: unliking at "0" keeps "0" and hides
                        // the likes text.
                        if (likeCounter > 0) likeCounter--
                        holder.getBinding().likeButton.setImageResource(R.drawable.favorite_border)
                    } else {
                        trackItem.setLiked(true)
                        likeCounter++
                        holder.getBinding().likeButton.setImageResource(R.drawable.favorite_red)
                    }
                    trackItem.setLikeCount(likeCounter.toString())
                    trackItem.notifyPropertyChanged(18)
                    // The likes text is shown only for a positive count.
                    if (likeCounter > 0) {
                        holder.getBinding().likesTextView.setVisibility(View.VISIBLE)
                    } else {
                        holder.getBinding().likesTextView.setVisibility(View.GONE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val videoAdapter = owner as VideoAdapter
                val videoHolder = target as VideoViewHolder
                try {
                    val video = videoAdapter.videoList.get(index - index / 6)
                    val requests = RepositoryProvider.getInstance(videoAdapter.activity)
                    requests.toggleVideoLike(video.getId())
                    // Unlike the track branch, a null count is read as 0 here. For example, a null
                    // count on an unliked video becomes liked with "1".
                    var videoLikes: Long = video.getLikeCount()?.toLong() ?: 0
                    if (video.isLiked) {
                        video.setLiked(false)
                        if (videoLikes > 0) videoLikes--
                        videoHolder.getBinding().likeButton.setImageResource(R.drawable.favorite_border)
                    } else {
                        video.setLiked(true)
                        videoLikes++
                        videoHolder.getBinding().likeButton.setImageResource(R.drawable.favorite_red)
                    }
                    video.setLikeCount(videoLikes.toString())
                    video.notifyPropertyChanged(18)
                    if (videoLikes > 0) {
                        videoHolder.getBinding().likesTextView.setVisibility(View.VISIBLE)
                    } else {
                        videoHolder.getBinding().likesTextView.setVisibility(View.GONE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
