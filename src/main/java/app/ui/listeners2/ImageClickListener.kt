/*
 * Handles the image screen's buttons, choosing by the action number fixed at construction: 0 goes
 * back, 1 shares through the activity, 2 toggles the favourite, and any other number downloads.
 * The favourite path sends a toggle request that is subscribed on an IO thread and observed on the
 * main thread. It then flips the activity's image flag, counter, icon and toolbar text together.
 * The download path asks for storage permission, then queues the image with the system download
 * manager unless the file already exists.
 */
package app.ui.listeners2

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.google.firebase.auth.FirebaseAuth
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.activity.ImageActivity
import java.io.File
import app.util.RepositoryProvider
import androidx.core.content.ContextCompat
import app.news.RequestObserver
import io.reactivex.schedulers.Schedulers
import androidx.core.app.ActivityCompat
import app.api.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers

class ImageClickListener(private val activity: ImageActivity,private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> doOnBackClick()
            1 -> doOnShareClick()
            2 -> doOnFavoriteClick()
            else -> doOnDownloadClick()
        }
    }

    private fun doOnBackClick() {
        activity.onBackPressed()
    }

    private fun doOnShareClick() {
        activity.downloadAndShare()
    }

    /**
     * The local flag, counter and icon flip only once the request below has started; an exception
     * there is printed, ends the loading state and changes nothing.
     */
    private fun doOnFavoriteClick() {
        // bindLoading is given the activity; the pair's first part receives the request's observer
        // and its second part holds the loading flag set just below.
        val pair = RepositoryProvider.bindLoading(activity)
        val favouriteRef = activity.image
        val imageId = favouriteRef.id
        try {
            pair.second.setValue(true)
            // The !! on uid throws when no user is signed in, and the catch below then ends
            // loading and leaves the favourite unchanged.
            val request = ApiClient.getService().toggleFavorite(FirebaseAuth.getInstance().uid!!,imageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(12)
            request.subscribe(observer)
            pair.first.add(observer)
        } catch (e: Exception) {
            e.printStackTrace()
            pair.second.setValue(false)
            return
        }
        val image = activity.image
        // The flip happens right after subscribing, without waiting for the server's reply.
        if (image.liked) {
            image.liked = false
            // The guard keeps the counter from going negative: a liked image with a count of 0
            // stays at 0, and the toolbar is then hidden.
            if (activity.favoriteCount > 0) activity.favoriteCount--
            activity.binding.content.imageView.setImageResource(R.drawable.ic_favorite_24px_grey)
        } else {
            image.liked = true
            activity.favoriteCount++
            activity.binding.content.imageView.setImageResource(R.drawable.ic_favorite_24px)
        }
        // favoriteCount is the format argument of the favorites_button string, so a count of 3 fills 3
        // into its placeholder.
        val favoriteButtonText = activity.getString(R.string.favorites_button).format(activity.favoriteCount)
        activity.binding.content.toolbar.text = favoriteButtonText
        // INVISIBLE rather than GONE keeps the toolbar's space in the layout when the count is 0.
        activity.binding.content.toolbar.visibility = if (activity.favoriteCount > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun doOnDownloadClick() {
        try {
            // requestPermissions only shows the prompt, and the download code below runs at once
            // without waiting for the user's answer. Request code 1 is what the activity's
            // permission callback receives.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )

        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // A null connectivityChecker throws here and lands in the catch below, which only
            // prints it.
            if (activity.connectivityChecker!!.isConnected()) {
                val downloadLocation = File(activity.getExternalFilesDir(null), "images")
                // The target is images/<fileName>.jpg under the app's external files directory. If
                // that file already exists, the download is skipped and the complete message is
                // shown instead.
                if (!File(downloadLocation, activity.fileName + ".jpg").exists()) {
                    Toast.makeText(activity, R.string.download_started, Toast.LENGTH_SHORT).show()
                    val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val downloadUri = Uri.parse(activity.image.url)
                    val request = DownloadManager.Request(downloadUri).apply {
                        // Both Wi-Fi and mobile data are allowed, but roaming is not.
                        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        setAllowedOverRoaming(false)
                        setTitle(activity.fileName)
                        setVisibleInDownloadsUi(true)
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        setDestinationUri(Uri.fromFile(File(downloadLocation, activity.fileName + ".jpg")))
                    }
                    // enqueue returns at once, and the system download manager fetches the file
                    // and shows a notification when it completes.
                    downloadManager.enqueue(request)
                } else {
                    Toast.makeText(activity, R.string.download_complete, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, R.string.connect_to_internet, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
