package app.ads

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * type picks the adapter class that activity is cast to. A mismatched pair throws
 * ClassCastException only when an ad fails to load.
 */
class NativeAdListener(
    private val type: Int, private val activity: RecyclerView.Adapter<*>
) : AdListener(){

    override fun onAdFailedToLoad(error: LoadAdError) {
        when(type){
            // Type 0 is ImageFeedAdapter, the only branch that also calls the base AdListener
            // method.
            0 -> {
                super.onAdFailedToLoad(error)
                val listener = (activity as ImageFeedAdapter)
                Toast.makeText(listener.context,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                val listener = (activity as TrackAdapter)
                Toast.makeText(listener.context,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }
            2 -> {
                val listener = (activity as NewsAdapter)
                Toast.makeText(listener.context,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }
            3 -> {
                val listener = (activity as RingtoneAdapter)
                Toast.makeText(listener.context,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Every type other than 0 to 3 is treated as VideoAdapter.
                val listener = (activity as VideoAdapter)
                Toast.makeText(listener.activity,
                    "Failed to load native ad: ${error.code}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    }
}
