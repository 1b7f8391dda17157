package app.news

import androidx.navigation.NavController

/**
 * A host activity that navigates with Jetpack Navigation; a news row's card opens the item through its NavController.
 * The app's activities host their screens with fragment transactions instead, so none of them is one.
 */
interface NewsActivity {
    fun getNavController(): NavController?
}
