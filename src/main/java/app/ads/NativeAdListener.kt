/*
 * Reports a failed native ad load with a short toast showing the error code, using the context of
 * whichever adapter requested the ad. The casts are: 0 to ImageFeedAdapter, 1 to TrackAdapter, 2
 * to NewsAdapter, 3 to RingtoneAdapter, and any other value to VideoAdapter.
 */
package app.ads

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * type picks the adapter class that adapter is cast to. A mismatched pair throws
 * ClassCastException only when an ad fails to load.
 */
class NativeAdListener(
    private val type: Int, private val adapter: RecyclerView.Adapter<*>
) : AdListener(){

    /**
     * Only load failures are overridden; other AdListener events keep their default behavior.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when(type){
            0 -> {
                // Only the image branch calls the AdListener default first; the other branches
                // skip it.
                super.onAdFailedToLoad(error)
                val imageAdapter = (adapter as ImageFeedAdapter)
                Toast.makeText(imageAdapter.context,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                val trackAdapter = (adapter as TrackAdapter)
                Toast.makeText(trackAdapter.context,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }
            2 -> {
                val newsAdapter = (adapter as NewsAdapter)
                Toast.makeText(newsAdapter.context,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }
            3 -> {
                val ringtoneAdapter = (adapter as RingtoneAdapter)
                Toast.makeText(ringtoneAdapter.context,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                val videoAdapter = (adapter as VideoAdapter)
                // VideoAdapter supplies its activity as the toast context, where the other
                // adapters supply their context.
                Toast.makeText(videoAdapter.activity,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    }
}
