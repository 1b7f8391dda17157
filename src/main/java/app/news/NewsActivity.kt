package app.news

import androidx.navigation.NavController

/**
 * A host activity that navigates with Jetpack Navigation; a news row's card opens the item through its NavController.
 * MainActivity is one: its controller (NewsItemNavigator) shows the item's detail with its fragment transactions.
 */
interface NewsActivity {
    fun getNavController(): NavController?
}
