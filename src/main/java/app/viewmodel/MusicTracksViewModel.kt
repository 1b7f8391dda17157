package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.news.NewsRequests

/**
 * The view model of the music and ringtone screens: the app's repository, which reads their track lists, and its
 * loading state, which they show as their refresh spinner.
 */
class MusicTracksViewModel : ViewModel() {
    val repository: NewsRequests = NewsRequests.instance

    /** Whether the repository is loading (the music screen's spinner). */
    val loadingState: LiveData<Boolean>
        get() = repository.loadingState
}
