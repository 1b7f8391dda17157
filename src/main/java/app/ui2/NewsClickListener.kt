/*
 * Handles the four actions of the news detail screen and picks the action from the integer given
 * at construction: 0 shares the link, 1 toggles the favorite, 2 reports the url, and any other
 * value opens the content screen or posts a comment. Everything it reads or writes lives on the
 * NewsDetailFragment it holds, including news, binding, viewModel, commentEnabled and
 * sendObserver. NewsDetailFragment attaches it in onViewCreated with types 0 to 3. Each branch
 * calls requireContext, so a click must arrive while the fragment is attached.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dallelia.ahlyringtones.R
import app.util.RepositoryProvider
import app.news.NetworkChecker

class NewsClickListener(
    private val fragment: NewsDetailFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val newsItem = fragment.news
                // A null url throws here, before the try block, so this handler does not catch
                // that exception.
                val link = newsItem.url!!
                try {
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, fragment.requireContext().getString(R.string.txt_info_share_title))
                        // The text is the link, a newline and a space, then the share-link string
                        // followed directly by the share-title string with no separator between
                        // them.
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "$link \n " + fragment.requireContext().getString(R.string.txt_info_share_link) +
                                fragment.requireContext().getString(R.string.txt_info_share_title)
                        )
                    }
                    // The chooser asks the user to pick an app each time. If starting it fails,
                    // for example because no activity matches, the exception is printed and
                    // nothing else happens.
                    fragment.requireContext().startActivity(
                        Intent.createChooser(intent, fragment.requireContext().getString(R.string.txt_info_share_chooser))
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                val newsRequests = RepositoryProvider.getInstance(fragment.requireContext())
                val newsItem = fragment.news
                // The request gets the flag as it was before the toggle. Local state and the icon
                // flip only once the request is sent.
                if (!newsRequests.updateFavorite(newsItem.id, newsItem.isFavorite)) return
                // The flag is read again after the request was sent, so the icon always ends up
                // matching the new value: true becomes false with the border icon, and false
                // becomes true with the filled icon.
                if (newsItem.isFavorite) {
                    newsItem.setFavorite(false)
                    fragment.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_border_24dp)
                } else {
                    newsItem.setFavorite(true)
                    fragment.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_fill_24dp)
                }
            }

            2 -> {
                // The url is unwrapped with !!, so a null url throws here.
                NetworkChecker(fragment.requireContext(), 0).report(fragment.news.url!!)
            }

            else -> {
                // With commenting off, the send button opens NewsContentFragment through
                // showContent, which may show OfflineFragment instead.
                if (!fragment.commentEnabled) {
                    fragment.showContent(
                        NewsContentFragment(),
                        fragment.news
                    )
                } else {
                    // Registered before addComment so the loading changes from this post are
                    // seen. Tied to the view lifecycle, so it is dropped with the view.
                    fragment.viewModel.requests.loadingState.observe(
                        fragment.viewLifecycleOwner,
                        fragment.sendObserver
                    )
                    // The text is read before the input is cleared on the next line, so swapping
                    // these two steps would send an empty comment.
                    fragment.viewModel.addComment(
                        fragment.news.id,
                        fragment.binding.commentInput.text.toString()
                    )
                    fragment.binding.commentInput.setText("")
                    // Hide the soft keyboard after sending the comment
                    try {
                        // A null context casts null to a non-null type and throws. The catch below
                        // absorbs that, so the keyboard simply stays open.
                        val inputManager =
                            fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(
                            fragment.activity?.currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                        fragment.binding.commentInput.clearFocus()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
