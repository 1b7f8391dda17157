/*
 * Shows one image, passed in the launching intent, at full size, with download, favorite and share
 * buttons whose clicks go to ImageClickListener with codes 3, 2 and 1, and the up arrow with code
 * 0. downloadAndShare hands the image to another app in two passes. When the file is not yet in
 * the app's external "images" folder, it enqueues a DownloadManager request and returns. The
 * downloadDone receiver, registered in onCreate and unregistered in onDestroy, calls it again once
 * that download completes, and the second pass opens an "attach data" chooser. fileName and
 * downloadId carry the state between these calls.
 */
package com.dallelia.ahlyringtones.ui.activity

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.util.RepositoryProvider
import app.ui.ImageToolbarBaseBinding
import com.dallelia.ahlyringtones.R
import app.news.NetworkChecker
import app.imageloader.ImageLoader
import app.ui.listeners2.ImageClickListener
import model.ImageItem
import java.io.File

/**
 * description: To show the the load the screen where we show user selected image fully
 * to user.
 */
class ImageActivity : AppCompatActivity(R.layout.activity_image) {

    lateinit var binding: ImageToolbarBaseBinding
    lateinit var image: ImageItem
    var connectivityChecker: NetworkChecker? = null
    lateinit var fileName: String
    var favoriteCount: Long = 0
    /** The download that downloadAndShare waits for before it opens the chooser. */
    var downloadId = -1L
    /** Opens the chooser when that download is done and has saved the image. */
    private val downloadDone = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every finished system download is broadcast here, so the id check ignores the
            // others. The file check keeps a failed download, which is also broadcast as complete,
            // from calling downloadAndShare and enqueuing the same file again.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId &&
                    File(File(getExternalFilesDir(null), "images"), fileName + ".jpg").exists()) downloadAndShare()
        }
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * descriptions: Called when the activity is starting. Where we initialize our
     * binding with the particular layout - this will replace setContentView() method call -
     * with initially getting painting every field of our layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(ImageClickListener(this, 0))
        setTitle("")
        connectivityChecker = NetworkChecker(this, 0)
        // The caller must put an ImageItem under "image". A missing extra throws
        // NullPointerException here, and any other type throws ClassCastException, so the activity
        // fails to start.
        image = intent.getParcelableExtra<Parcelable>("image")!! as ImageItem
        // The same name is also the download's notification title and the base of the path checked
        // in the receiver.
        fileName = "${image.name}.jpg"
        // A null likes throws here.
        favoriteCount = java.lang.Long.valueOf(image.likes!!)
        binding.image = image
        binding.updateTypeface(Typeface.createFromAsset(assets, "fonts/HelveticaNeueLT_W20_75_Bold.ttf"))
        binding.updateImage()
        // Loads the remote image into the view, showing the placeholder until it arrives and
        // fitting it to the view's size.
        val request = ImageLoader.getInstance().load(image.url)
        request.placeholderResId = R.drawable.image_placeholder
        request.fit = true
        request.into(binding.imageView, null)
        if (image.liked) binding.content.favoriteButton.setImageResource(R.drawable.ic_fav)
        else binding.content.favoriteButton.setImageResource(R.drawable.ic_no_fav)
        // INVISIBLE rather than GONE keeps the text's space, so a count of 0 leaves the layout
        // unchanged.
        if (favoriteCount > 0) binding.content.sizeText.visibility = View.VISIBLE
        else binding.content.sizeText.visibility = View.INVISIBLE
        binding.content.downloadButton.setOnClickListener(ImageClickListener(this, 3))
        binding.content.favoriteButton.setOnClickListener(ImageClickListener(this, 2))
        binding.content.shareButton.setOnClickListener(ImageClickListener(this, 1))
        // This pairs with unregisterReceiver in onDestroy. Removing one call without the other
        // either leaks the receiver or makes onDestroy throw IllegalArgumentException.
        ContextCompat.registerReceiver(this, downloadDone,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadDone)
        RepositoryProvider.getInstance(this).clear()
    }

    /**
     * description: Here we check whether granted permission & then execute intended task
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 is the one downloadAndShare passes to requestPermissions. Results for any
        // other code are ignored.
        when (requestCode) {
            1 -> {
                try {
                    // Run the download once the storage permission is granted
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        downloadAndShare()
                    } else {
                        // Permission Denied
                        Toast.makeText(this, R.string.alert_permissions_not_granted, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * descriptions: To download and show image to user.
     */
    fun downloadAndShare() {
        try {
            try {
                // Check if we have read or write permission or not
                val writePermission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // requestPermissions only shows the prompt and returns. The answer arrives later
                // in onRequestPermissionsResult, which reruns this method when access is granted.
                if (writePermission == PackageManager.PERMISSION_DENIED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Offline, nothing is downloaded or shared, and only the no-internet toast is shown.
            if (connectivityChecker!!.isConnected()) {
                val path = File(getExternalFilesDir(null), "images")
                val file = File(path, fileName + ".jpg")
                // The first pass downloads and returns. The later pass, triggered by the receiver,
                // finds the file and skips to the chooser.
                if (!file.exists()) {
                    Toast.makeText(this, "برجاء الانتظار لحين تحميل الخلفية",
                            Toast.LENGTH_SHORT).show()
                    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val uri = Uri.parse(image.url)
                    val request = DownloadManager.Request(uri)
                    // Both Wi-Fi and mobile data are allowed, but roaming is not, so on a roaming
                    // connection the download waits.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or
                            DownloadManager.Request.NETWORK_MOBILE)
                    request.setAllowedOverRoaming(false)
                    request.setTitle(fileName)
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    // This second call replaces the first, so the notification shows while
                    // downloading and stays after completion.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The destination must match the paths built in the receiver and above, or the
                    // file is never found and the chooser never opens.
                    request.setDestinationUri(Uri.fromFile(file))
                    // Saved so the receiver can tell this download's completion from others.
                    downloadId = downloadManager.enqueue(request)
                    // The chooser opens once the file is saved (downloadDone).
                    return
                }
                val attachIntent = Intent()
                // ATTACH_DATA asks other apps to use the image, for example as a wallpaper or
                // contact photo. The read-grant flag lets the chosen app open the content URI.
                attachIntent.action = Intent.ACTION_ATTACH_DATA
                attachIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                attachIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                // The authority must match a FileProvider declared for this package. A file
                // outside that provider's paths makes getUriForFile throw, which the outer catch
                // prints.
                attachIntent.setDataAndType(FileProvider.getUriForFile(this, "$packageName.fileprovider", file), "image/jpg")
                startActivity(Intent.createChooser(attachIntent, "استخدم الصورة كـ"))
            } else {
                Toast.makeText(this, R.string.alert_no_internet, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // Any failure along this path is only printed, so the user gets no message.
            e.printStackTrace()
        }
    }
}
