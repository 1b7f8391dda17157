package app.ads

import android.content.Intent
import android.view.View
import model.ItemModel
import com.dallelia.ahlyringtones.R

/**
 * kind selects the action: 0 opens item.videoUrl as a link, and any other value shares it.
 */
class ActionClickListener(val adapter:VideoAdapter, val item:ItemModel, val kind:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0 -> app.news.NetworkChecker(adapter.activity, 0) openLink item.videoUrl.toString()

            else -> {
                // This !! sits outside the try, so a null videoUrl throws from onClick.
                val text = item.videoUrl!!
                val context = adapter.activity
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_TEXT,
                            context.getString(R.string.share_video_text) + text + "\n" + context.getString(R.string.text_share) + " " + context.getString(R.string.app_name))
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
