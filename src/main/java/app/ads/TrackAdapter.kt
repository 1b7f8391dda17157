/*
 * Lists tracks with native ad rows interleaved and plays one preview at a time. Row positions map
 * to tracks as position - position / 6, and getItemCount adds one row per ad. A play tap goes
 * through playTrack, which releases any earlier player through stopPlayback, asks for transient
 * audio focus and prepares a new MediaPlayer. Once prepared, that player starts, posts runnable
 * for progress updates and rebinds the list, and focusListener later pauses, resumes or stops the
 * same player. Each rebind redraws the play icons from playingIndex and mediaPlayer. Like taps
 * send a repository request and then update the track model and its row in place.
 */
package app.ads

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import model.TrackItem
import app.util.RepositoryProvider
import adrequest.AdRequestFactory
import app.news.FragmentNavigator
import app.ui.NativeAdItemBinding
import app.ui.MusicItemBinding
import androidx.databinding.DataBindingUtil
import com.dallelia.ahlyringtones.R

/**
 * Holds one shared MediaPlayer for all track rows. The ad rows that getItemViewType gives stand
 * between the tracks: the ones before a position take no entry of musicTracks.
 */
class TrackAdapter(val context: Context, val musicTracks: List<TrackItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val typefaceProvider = FragmentNavigator.instance
    var mediaPlayer: MediaPlayer? = null
    /**
     * The value -1 means no row is active; updatePlayIcon compares this field with each bound
     * position.
     */
    var playingIndex = -1
    /**
     * A Handler built with no argument binds to the looper of the thread that constructs it.
     * runnable is posted to it one second after a preview starts.
     */
    val handler = Handler()
    /**
     * This is assigned in playTrack. stopPlayback reads it even before any preview; that read then
     * throws, and the catch absorbs it after the player has been released.
     */
    lateinit var runnable: DeferredTask
    var nativeAd: NativeAd? = null
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val audioFocusResult: Int
    val focusListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
            when (focusChange) {
                // A transient loss only pauses the player, keeping it and playingIndex, so a later
                // AUDIOFOCUS_GAIN resumes the same preview. The rebind swaps the pause icon for
                // play.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    mediaPlayer?.pause()
                    notifyDataSetChanged()
                }

                AudioManager.AUDIOFOCUS_GAIN -> {
                    mediaPlayer?.start()
                    notifyDataSetChanged()
                }

                // A permanent loss stops the preview and gives focus back; the rows are rebound the
                // same way.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    stopPlayback()
                    playingIndex = -1
                    notifyDataSetChanged()
                }
            }
        }

    init {
        // No focus is held until a preview asks for it, as a transient gain on the music stream
        // (playTrack). stopPlayback abandons it.
        audioFocusResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED
    }

    companion object {
        /**
         * Splits the milliseconds with remainders into hours, minutes and seconds. Hours appear
         * only when positive, minutes are not padded, and seconds always have two digits. For
         * example, 3,725,000 gives "1:2:05", 65,000 gives "1:05" and 0 gives "0:00".
         */
        fun formatDuration(milliseconds: Long): String {
            var formatted = ""
            try {
                val hours = (milliseconds / (1000 * 60 * 60)).toInt()
                val minutes = ((milliseconds % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                val seconds = (((milliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000).toInt()
                if (hours > 0) {
                    formatted = "$hours:"
                }
                formatted += "$minutes:"
                if (seconds < 10) formatted += "0$seconds" else formatted += "" + seconds
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return formatted
        }
    }

    // Every sixth row (except the first) shows an ad
    override fun getItemViewType(position: Int): Int {
        // For example, positions 0 and 7 are tracks, while 6 and 12 are ads.
        return if (position % 6 == 0 && position != 0) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates the ad layout and any other type inflates the track layout; a null
        // binding throws at the !!.
        return if (viewType == 1) {
            val binding: NativeAdItemBinding = DataBindingUtil.inflate<NativeAdItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.native_ad_item,
                parent,
                false
            )!!
            NativeAdViewHolder(binding)
        } else {
            val binding: MusicItemBinding = DataBindingUtil.inflate<MusicItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.music_item,
                parent,
                false
            )!!
            TrackViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is TrackViewHolder) {
                // Position 7 maps to 7 - 7 / 6 = entry 6, because the ad row at 6 takes no entry.
                val track = musicTracks[position - position / 6]
                val binding = holder.binding
                binding.setTypeface(FragmentNavigator.loadFontTypeface(context))
                binding.setTrack(track)
                val likesTextView = binding.likesTextView
                // The icon and controls are drawn from playingIndex and mediaPlayer before any
                // listener is attached.
                updatePlayIcon(holder, position)

                // Preview button
                binding.nextButton.setOnClickListener(PlayClickListener(this, holder, track, position))

                // Like button
                binding.playButton.setOnClickListener(LikeClickListener(this, holder, position, 0))
                if (track.isLiked) {
                    binding.playButton.setImageResource(R.drawable.favorite_red)
                } else if (!track.isLiked) {
                    binding.playButton.setImageResource(R.drawable.favorite_border)
                }
                // A null like count throws here, and the catch ends this row's bind before the
                // later like listener is set.
                if (track.likeCount!!.toLong() > 0) {
                    likesTextView.visibility = View.VISIBLE
                } else {
                    likesTextView.visibility = View.GONE
                }
                // setOnClickListener keeps a single listener, so this one, with 1, replaces the
                // one set above and is the one a tap reaches.
                binding.playButton.setOnClickListener(LikeClickListener(this, holder, position, 1))
            } else if (holder is NativeAdViewHolder) {
                // Every bind starts a new load, so an ad row scrolled back into view requests a
                // fresh ad.
                loadNativeAd(holder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updatePlayIcon(holder: TrackViewHolder, position: Int) {
        try {
            // Only the active row shows its controls, and its icon follows the player's live
            // state. A paused player, for example after a transient focus loss, gets the play
            // icon. If playingIndex matches but mediaPlayer is null, the !! throws and the catch
            // leaves the row as it was.
            if (playingIndex == position) {
                val isPlaying = mediaPlayer!!.isPlaying
                if (isPlaying) {
                    holder.binding.nextButton.setImageResource(R.drawable.pause)
                } else {
                    holder.binding.nextButton.setImageResource(R.drawable.play_arrow)
                }
                holder.binding.controlsLayout.visibility = View.VISIBLE
            } else {
                holder.binding.nextButton.setImageResource(R.drawable.play_arrow)
                holder.binding.controlsLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The ad each ad row shows: a row's next ad destroys the one it replaces. */
    private val rowAds = HashMap<NativeAdViewHolder, NativeAd>()

    /**
     * Each bind of an ad row starts a fresh load. The nativeAd field keeps only the most recently
     * delivered ad, and the row's previous ad is destroyed.
     */
    fun loadNativeAd(holder: NativeAdViewHolder) {
        try {
            val builder = AdLoader.Builder(context, context.getString(R.string.admob_native_id))
            builder.forNativeAd { ad ->
                nativeAd = ad
                rowAds.put(holder, ad)?.destroy()
                // The delivered ad is set on the row's binding, which the ad layout reads.
                holder.binding.setNativeAd(ad)
            }
            // Video ads start muted.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val nativeOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            builder.withNativeAdOptions(nativeOptions)
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (nativeAd != null) nativeAd!!.destroy()
                }
            }).build()
            val adRequest = AdRequestFactory.create()
            adLoader.loadAd(adRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playTrack(holder: TrackViewHolder, track: TrackItem) {
        try {
            // The toast shows before preparation begins, because preparation completes later.
            Toast.makeText(context, context.getString(R.string.opening), Toast.LENGTH_SHORT).show()
            // This releases any earlier preview and its focus first, so this adapter holds at most
            // one player and focus requests do not stack.
            stopPlayback()
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            // The preview is prepared off the main thread; it starts, with its progress updates,
            // once prepared. A source that can't be set leaves no player, and the rest is skipped.
            mediaPlayer = MediaPlayer().apply { setDataSource(context, Uri.parse(track.url)); prepareAsync() }
            // The prepared callback starts playback, schedules the first progress update after one
            // second and rebinds the rows so the active one shows its controls.
            mediaPlayer?.setOnPreparedListener { it.start(); handler.postDelayed(runnable, 1000); notifyDataSetChanged() }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            if (mediaPlayer != null) {
                // The prepared listener posts runnable, so runnable must be assigned before that
                // listener fires.
                runnable = DeferredTask(0, holder, this)
            }
            holder.binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this))
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e1: IllegalStateException) {
                e1.printStackTrace()
                return
            }
        }

        try {
            // The completion listener receives this adapter and is registered last, after the
            // prepared and seek listeners.
            mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(0, this))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors the track-like branch of the click handler: the request goes out, then the local
     * flag, count and icon flip, with the count kept at zero or above.
     */
    fun toggleLike(holder: TrackViewHolder, position: Int) {
        try {
            val track = musicTracks[position - position / 6]
            val requests = RepositoryProvider.getInstance(context)
            // The request's result is not checked, and the local state flips either way.
            requests.toggleTrackLike(track.id)
            // A null count throws after the request has been sent, so the catch leaves the model
            // and the row unchanged.
            var likeCount = track.likeCount!!.toLong()
            if (track.isLiked) {
                track.isLiked = false
                if (likeCount > 0) likeCount -= 1
                holder.binding.playButton.setImageResource(R.drawable.favorite_border)
            } else {
                track.isLiked = true
                likeCount += 1
                holder.binding.playButton.setImageResource(R.drawable.favorite_red)
            }
            track.likeCount = likeCount.toString()
            track.notifyPropertyChanged(18)
            if (likeCount > 0) {
                holder.binding.likesTextView.visibility = View.VISIBLE
            } else {
                holder.binding.likesTextView.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releasing the player and nulling the field lets later checks see that no preview exists.
     * Focus is abandoned only when a player was actually held.
     */
    fun stopPlayback() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
                mediaPlayer = null
                audioManager.abandonAudioFocus(focusListener)
            }
            // This cancels pending progress updates and runs even when no player exists.
            handler.removeCallbacks(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // Ten tracks give 10 + 8 / 5 = 11 rows, with the ad at position 6. One track gives 1 +
        // (-1) / 5 = 1, because Kotlin integer division truncates toward zero, and zero tracks
        // give 0.
        return musicTracks.size + (musicTracks.size - 2) / 5
    }
}
