package viewmodel

import androidx.lifecycle.ViewModel
import app.news.NewsRequests

/** The view model of the videos screen: the app's repository, whose items are the videos it last read. */
class VideosViewModel : ViewModel() {
    val repository: NewsRequests = NewsRequests.instance
}
