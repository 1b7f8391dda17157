package app.ui2

import androidx.fragment.app.Fragment

/**
 * The favourite news screen as ToolbarClickListener names it among the screens a toolbar tap refreshes. Nothing in
 * the app opens it, so it has no content of its own.
 */
class FavoritesFragment : Fragment()
