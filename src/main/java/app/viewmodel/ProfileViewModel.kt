package app.viewmodel

import androidx.lifecycle.ViewModel
import app.news.NewsRequests

/**
 * The account screens' view model (MainActivity's account sync, the profile editor): it hands them the app's one
 * repository, whose account answer (createResponse) and subscription (disposables) their requests use.
 */
class ProfileViewModel : ViewModel() {

    val repository: NewsRequests = NewsRequests.instance
}
