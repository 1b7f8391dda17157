package app.news

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.ui2.NewsDetailFragment
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.MainActivity
import model.NewsItem

/**
 * The main screen's navigation as a news row's card uses it (NewsActivity): its one destination, the news item
 * (R.id.news_item), shows the item passed under "newsItem" in its detail screen, as the main screen shows a screen.
 */
@Navigator.Name("news")
class NewsItemNavigator(private val activity: MainActivity) : Navigator<NavDestination>() {

    override fun createDestination() = NavDestination(this)

    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
        // The graph's start passes no item: the main screen already shows its own.
        args?.getParcelable<NewsItem>("newsItem")?.let { activity.showFragment(NewsDetailFragment(), it) }
        // The fragments' own back stack keeps the screens.
        return null
    }

    companion object {
        /** A controller over the graph of the news item destination. */
        fun controller(activity: MainActivity) = NavController(activity).apply {
            val navigator = NewsItemNavigator(activity)
            navigatorProvider.addNavigator(navigator)
            graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
                addDestination(navigator.createDestination().apply { id = R.id.news_item })
                setStartDestination(R.id.news_item)
            }
        }
    }
}
