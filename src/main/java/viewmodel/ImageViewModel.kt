package viewmodel

import androidx.lifecycle.ViewModel
import app.news.NewsRequests

/**
 * The view model of the images screens (the categories list, a category's images and its rows): the app's one
 * repository, which fetches the categories and the images from Firestore and holds its loading state.
 */
class ImageViewModel : ViewModel() {

    val repository: NewsRequests = NewsRequests.instance
}
