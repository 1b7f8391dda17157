/*
 * Pauses, resumes or stops an adapter's media player as audio focus changes: a gain starts the
 * player again, a permanent loss stops playback through the adapter, and a transient loss (ducking
 * included) pauses it. type fixes the adapter class: 0 casts to TrackAdapter and any other value
 * to RingtoneAdapter, so a mismatched pair throws ClassCastException on the first focus change.
 */
package app.ads

import android.media.AudioManager
import androidx.recyclerview.widget.RecyclerView

class AudioFocusHandler(
    private val type: Int, private val adapter: RecyclerView.Adapter<*>
) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        when(type){
            0 -> {
                val trackAdapter = adapter as TrackAdapter
                when (focusChange) {

                    // Each track action has its own try, so an exception from the player is
                    // printed instead of being thrown to the caller.
                    AudioManager.AUDIOFOCUS_GAIN -> try {
                        if (trackAdapter.mediaPlayer != null) trackAdapter.mediaPlayer!!.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    AudioManager.AUDIOFOCUS_LOSS -> try {
                        trackAdapter.stopPlayback()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> try {
                        if (trackAdapter.mediaPlayer != null) trackAdapter.mediaPlayer!!.pause()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val ringtoneAdapter = adapter as RingtoneAdapter
                when (focusChange) {

                    // Focus is held from a preview's start, so a change may come while its player
                    // is still being prepared, or failed to be.
                    AudioManager.AUDIOFOCUS_GAIN -> ringtoneAdapter.mediaPlayer?.start()

                    AudioManager.AUDIOFOCUS_LOSS -> ringtoneAdapter.stopPlayer()


                    // Unlike the track branch, a ringtone preview is rewound to 0 here, so a later
                    // gain plays it again from the start.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        ringtoneAdapter.mediaPlayer?.pause()
                        ringtoneAdapter.mediaPlayer?.seekTo(0)
                    }
                }
            }
        }


    }
}
