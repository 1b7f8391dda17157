package app.ads

import android.media.MediaPlayer
import android.view.View
import android.widget.SeekBar
import model.TrackItem

/**
 * The preview button of a music row. On the row whose preview exists it pauses or resumes it; on any other row it
 * starts this row's track (TrackAdapter.playTrack stops the other first). The rows are then redrawn from playingIndex.
 */
class PlayClickListener(
    private val adapter: TrackAdapter,
    private val holder: TrackViewHolder,
    private val track: TrackItem,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val player = adapter.mediaPlayer
        if (adapter.playingIndex == position && player != null) {
            if (player.isPlaying) player.pause() else player.start()
        } else {
            adapter.playTrack(holder, track)
        }
        adapter.playingIndex = position
        adapter.notifyDataSetChanged()
    }
}

/**
 * The like button of a music row: likes the row's track or takes the like back (TrackAdapter.toggleLike). The row binds
 * it twice, with kind 0 and then 1; the second stays.
 */
class LikeClickListener(
    private val adapter: TrackAdapter,
    private val holder: TrackViewHolder,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.toggleLike(holder, position)
    }
}

/** The seek bar of the playing row, in seconds: a move by the user seeks the preview there. */
class SeekBarChangeListener(private val adapter: TrackAdapter) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) adapter.mediaPlayer?.seekTo(progress * 1000)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/**
 * The end of a music preview (type 0, TrackAdapter's): the player is released with its progress updates and audio
 * focus, and no row shows as playing.
 */
class PlaybackCompletionListener(private val type: Int, private val adapter: TrackAdapter) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        adapter.stopPlayback()
        adapter.playingIndex = -1
        adapter.notifyDataSetChanged()
    }
}
