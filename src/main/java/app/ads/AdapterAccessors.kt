package app.ads

import android.content.Context
import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import model.ItemModel
import model.TrackItem

// The ringtone and video lists' properties under the accessor names ClickHandler reads them by.

fun RingtoneAdapter.getMediaPlayer(): MediaPlayer? = mediaPlayer

fun RingtoneAdapter.getPlayingPosition(): Int = playingPosition

fun RingtoneAdapter.setPlayingPosition(position: Int) {
    playingPosition = position
}

fun RingtoneAdapter.getTracks(): List<TrackItem> = musicTracks

fun RingtoneAdapter.getContext(): Context = context

fun VideoAdapter.getVideos(): List<ItemModel> = videoList

fun VideoAdapter.getActivity(): FragmentActivity = activity
