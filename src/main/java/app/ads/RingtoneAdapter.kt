/*
 * Shows a list of ringtone tracks with a native ad row at every sixth position after the first. It
 * plays short previews and sets a chosen track as a system or contact tone. A preview takes
 * transient audio focus and runs on one shared mediaPlayer, which stopPlayer and the completion
 * listener release while giving focus back. Setting a tone runs setAsRingtone, then
 * createRingtoneUri, which either enqueues a download and returns null or registers the saved file
 * in MediaStore. The returned uri is then set through RingtoneManager, or kept on the navigator
 * while a contact is picked. A track not yet on disk therefore takes two attempts: one to download
 * it and one to set it.
 */
package app.ads

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.news.FragmentNavigator
import app.ui.NativeAdItemBinding
import app.ui.RingtonesItemBinding
import adrequest.AdRequestFactory
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dallelia.ahlyringtones.R
import model.TrackItem
import java.io.File

class RingtoneAdapter(val context: Context,val musicTracks: List<TrackItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The one player shared by all rows, null when nothing is previewing. playPreview, stopPlayer,
     * setAsRingtone and the row binding all read it.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * The adapter position whose play button may show the pause icon. -1 matches no row, and here
     * only onBindViewHolder reads it.
     */
    var playingPosition = -1

    lateinit var audioFocusHandler:AudioFocusHandler
    /**
     * The answer to the focus request that playPreview makes before each preview, which plays only when granted.
     */
    var audioFocusResult:Int = AudioManager.AUDIOFOCUS_REQUEST_FAILED
    lateinit var audioManager:AudioManager
    /**
     * Holds the ad loaded most recently for any row. The ad of each individual row is tracked in
     * rowAds.
     */
    var nativeAd: NativeAd? = null

    val navigator: FragmentNavigator

    init {
        navigator = FragmentNavigator.instance
        try {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioFocusHandler = AudioFocusHandler(1, this)
        }catch (e: Exception){ e.printStackTrace() }
    }

   /*---------------------------------------------------------------------
              Create Ringtone Uri For Specific Song with specific Name
     ----------------------------------------------------------------------*/

    fun createRingtoneUri(track:TrackItem):Uri?{



        // Tones go to a fixed folder on external storage while it is mounted, or else to the app's
        // cache directory.
        val toBeSavedPath:String
        if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED){
            toBeSavedPath =Environment.getExternalStorageDirectory().toString() + "/Ahlawy/ringtones/"
        }else
            toBeSavedPath =context.cacheDir.path
        // The name comes only from the title, so tracks with the same title share one file. For
        // example, the title Goal gives .../Ahlawy/ringtones/Goal.mp3.
        val fileName = track.title + ".mp3"
        val file = File(toBeSavedPath, fileName)

        // If file never downloaded before
        if (!file.exists() ) {


            Toast.makeText(context, "برجاء الانتظار لحين تحميل النغمة", Toast.LENGTH_SHORT).show()

           // The download is only enqueued and runs in the background: the tone is set on a later
           // tap, once its file is there.
           val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(track.url))
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setAllowedOverRoaming(false)
            request.setTitle(track.title)
            request.setVisibleInDownloadsUi(true)
            // The destination has the same directory and name as file above, which lets a later
            // call find the finished download and skip this branch.
            request.setDestinationUri(Uri.fromFile(File(toBeSavedPath,track.title + ".mp3")))
            manager.enqueue(request)
            // Null tells setAsRingtone to stop without setting anything.
            return null
        }

        // Describes the file as a ringtone audio entry: its path, title, MIME type and byte size.
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, track.title)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)


        // Insert it into the database
        val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
        val contentResolver = context.contentResolver
        // Any row already pointing at this path is deleted first, so setting the same track again
        // leaves one row instead of duplicates. The insert then returns the new content uri, or
        // null if it fails.
        contentResolver.delete(uri!!, MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath))
        return context.contentResolver.insert(uri, values)

    }





    /*--------------------------------------------------------------------------------------------------
                                                  View Types
    -------------------------------------------------------------------------------------------------------*/
    override fun getItemViewType(position: Int): Int {
        // Every sixth position except 0 (6, 12, 18...) is an ad cell of type 1, and
        // onCreateViewHolder relies on these values. Ad cells take no track: getItemCount and
        // onBindViewHolder leave them out.
        return if(position%6 == 0 && position != 0 )1 else 0
    }
    /*-----------------------------------------------------------------------------
                                           Load Add When Scroll down
    --------------------------------------------------------------------------------*/

    /** The ad each ad row shows: a row's next ad destroys the one it replaces. */
    private val rowAds = HashMap<NativeAdViewHolder, NativeAd>()

    /**
     * Asks for a native ad every time an ad row is bound, so scrolling back to an ad row requests
     * a new ad for it.
     */
    private fun loadNativeAd(viewHolder: NativeAdViewHolder){
        try {

            val builder = AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id))
            builder.forNativeAd({
                ad ->
                val view  = viewHolder.binding.adView
                view.bodyView = viewHolder.binding.adBody
                view.headlineView= viewHolder.binding.adHeadline
                view.mediaView = viewHolder.binding.adMedia
                nativeAd = ad
                rowAds.put(viewHolder, ad)?.destroy()
                view.setNativeAd(ad)
                viewHolder.bind()

            })

            // Set options for video controls by start ads
            val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()

            val options = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
            builder.withNativeAdOptions(options)

            // The listener is empty, so a failed load runs no code and the row keeps what it
            // already showed.
            val adLoader = builder.withAdListener(object : AdListener() {

            }).build()

            adLoader.loadAd(AdRequestFactory.create())

        }catch (e:Exception){e.printStackTrace()}
    }
    /*----------------------------------------------------------------------------
                                        Play Preview
    --------------------------------------------------------------------------------*/

    fun playPreview(item:TrackItem){
        try {
            // Focus is asked for first. When it is refused the tap does nothing, and any earlier
            // preview keeps playing.
            audioFocusResult = audioManager.requestAudioFocus(audioFocusHandler, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)

            if(audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                Toast.makeText(context, context.getString(R.string.preview_alert), Toast.LENGTH_SHORT).show()
                // stopPlayer releases the old player and abandons focus, which is why focus is
                // requested a second time on the next line before the new preview.
                stopPlayer()
                audioManager.requestAudioFocus(audioFocusHandler, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                // The preview is prepared off the main thread and starts once prepared; the rows
                // then show it as playing.
                mediaPlayer = MediaPlayer().apply { setDataSource(context, Uri.parse(item.url)); prepareAsync() }

               mediaPlayer?.setOnPreparedListener { it.start(); notifyDataSetChanged() }
                // On completion the player is released, cleared and focus returned, the same
                // cleanup that stopPlayer does, so the next preview starts from a null player.
                mediaPlayer?.setOnCompletionListener {
                    if(!mediaPlayer!!.isPlaying ){


                        it.release()
                        mediaPlayer = null

                        audioManager.abandonAudioFocus(audioFocusHandler)

                    }
                }
            }
        }catch (e: IllegalStateException){ e.printStackTrace()}
    }
    /*----------------------------------------------------------------------------
                                        stop any Music player
    --------------------------------------------------------------------------------*/

    fun stopPlayer(){
        try {
            // With no player this does nothing, and focus is left as it is.
            mediaPlayer?.let {// if not null
                it.release()
                mediaPlayer = null

                audioManager.abandonAudioFocus(audioFocusHandler)
            }

        }catch (e: Exception){e.printStackTrace()}
    }
    /*---------------------------------------------------------------------------
                    Set as Ring tone,notification,Alarm also to targeted person
     ----------------------------------------------------------------------------*/

    fun setAsRingtone(item:TrackItem,type: Int){
        try {
            // A playing preview is only stopped here, not released, so mediaPlayer stays set and a
            // row at playingPosition then shows the play icon on its next bind.
            mediaPlayer?.let {
                if(it.isPlaying)
                    it.stop()
            }
            // On a null uri nothing below runs, and pendingUri keeps its earlier value.
            val uri = createRingtoneUri(item) ?: return
            // The uri is stored on the navigator for every type before the switch. Of all the
            // cases, only the contact case starts another step, a picker with request code 7.
            navigator.pendingUri = uri

            when(type){

                4 -> {
                    val intent:Intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    // The picker starts only if some app can handle it; otherwise nothing happens
                    // and no toast is shown. The cast needs context to be an AppCompatActivity,
                    // and otherwise it throws into the catch below.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        (context as AppCompatActivity).startActivityForResult(intent, 7)
                    }
                }

                3 -> {
                    // Types 3, 6 and 5 set the phone, alarm and notification defaults to the same
                    // registered uri, matching the menu ids built in ItemClickListener.
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)

                    Toast.makeText(context,"تم تعيين نغمة الهاتف بنجاح",Toast.LENGTH_LONG).show()

                }


                6 -> {
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri)
                    Toast.makeText(context,"تم تعيين نغمة المنبه بنجاح",Toast.LENGTH_LONG).show()
                }
                5 -> {

                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri)
                    Toast.makeText(context,"تم تعيين نغمة الإشعارات بنجاح",Toast.LENGTH_LONG).show()

                }



                else ->{
                    // Any other type only shows an error toast, and by then the uri has already
                    // been registered and stored on the navigator.
                    Toast.makeText(context,"خطأ: لم يتم تحديد نوع النغمة!",Toast.LENGTH_LONG).show()}
            }

        }catch (e:Exception){

            // Any exception from the block above lands here, including a missing WRITE_SETTINGS
            // permission. The permission is asked for only when canWrite is false; any other
            // failure says that the tone was not set.
            e.printStackTrace()
            if(!Settings.System.canWrite(context)) {
                Toast.makeText(context,"يرجى تفعيل صلاحية تعديل إعدادات الهاتف لتعيين النغمة!",Toast.LENGTH_LONG).show()
                // Opens the write-settings screen for this package. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity work even when context is not an activity.
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        .setData(Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else Toast.makeText(context, R.string.ringtone_not_set, Toast.LENGTH_LONG).show()
        }

    }



    /**
     * Builds an ad holder for view type 1 and a track holder for every other type, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =

            if (viewType == 1) {
                val adBinding:NativeAdItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.native_ad_item, parent, false)
                NativeAdViewHolder(adBinding)
            } else {

                val binding:RingtonesItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.ringtones_item, parent, false)
                RingtoneViewHolder(binding)
            }

    /**
     * Adds one ad row for each five tracks after the first two. Twelve tracks give 12 + 10 / 5 =
     * 14 rows, with ads at 6 and 12, while six tracks give 6 + 4 / 5 = 6 rows and no ad. Integer
     * division keeps 0 and 1 tracks at 0 and 1 rows.
     */
    override fun getItemCount(): Int = musicTracks.size + (musicTracks.size - 2) / 5



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        try {
            if(holder is RingtoneViewHolder){

                // Subtracts the ad rows above this position. Position 13 has 13 / 6 = 2 ads above
                // it and shows track 11, and position 7 shows track 6.
                val item = musicTracks[position - position / 6]
                val binding = holder.binding
                binding.setTypeface(FragmentNavigator.loadFontTypeface(context))
                binding.track = item


                // The pause icon appears only on the row at playingPosition while the player is
                // playing. Every other row, including a recycled one, is reset to the play icon.
                try {if(playingPosition == position) {if(mediaPlayer != null && mediaPlayer!!.isPlaying) holder.binding.playButton.setImageResource(R.drawable.ic_pause_black_24dp)
                else holder.binding.playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp)} else holder.binding.playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp)
                }catch (e: Exception){e.printStackTrace()}

                val likesTextView = binding.likesTextView

                // Listeners are rebuilt on every bind, so a recycled row carries its new position
                // and track.
                binding.playButton.setOnClickListener(ClickHandler(this, position, item))
                binding.menuButton.setOnClickListener(ItemClickListener(3, this, item))

                // Like button
                if (item.isLiked) binding.likeIcon.setImageResource(R.drawable.ic_heart_black_24dp)
                else binding.likeIcon.setImageResource(R.drawable.ic_heart_after_like_black_24dp)

                // If likeCount is null, !! throws and the outer catch leaves the row partly bound.
                if (item.likeCount!!.toLong() > 0)
                    likesTextView.visibility = View.VISIBLE
                else
                    likesTextView.visibility = View.GONE

                binding.likeIcon.setOnClickListener(ClickHandler(this, holder, position, 3))
            }else if(holder is NativeAdViewHolder)loadNativeAd(holder)

        }catch (e: Exception){e.printStackTrace()}

    }



}
