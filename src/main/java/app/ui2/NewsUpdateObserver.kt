package app.ui2

import android.util.Log
import androidx.lifecycle.Observer
import model.NewsItem

/**
 * The news detail screen's observer of the repository's news list, where the backend's answer to the recorded view
 * (the user's history) arrives. The screen shows nothing of it; the observer keeps the list active while the screen
 * is open and logs how many news items the answer holds.
 */
class NewsUpdateObserver : Observer<List<NewsItem>> {
    override fun onChanged(value: List<NewsItem>) {
        Log.d("NewsDetailFragment", "news history: ${value.size} items")
    }
}
