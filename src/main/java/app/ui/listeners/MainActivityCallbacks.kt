/*
 * Gathers MainActivity's callbacks in one object: bottom navigation selection, in-app update
 * intents and their results, and the completion of a subscription task. Each tab selection raises
 * the activity's tabSelectionCount. Below five it loads an interstitial and swaps the fragment;
 * otherwise it shows a purchase dialog whose buttons, handled by DialogButtonListener, reset the
 * count. Update flows started through StartupActionHandler reach startIntentSenderForResult, which
 * passes the intent to the activity's activityResultLauncher.
 */
package app.ui.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.Window
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.databinding.DataBindingUtil
import adrequest.AdRequestFactory
import ads.InterstitialLoadCallback
import app.ui.CustomAlertDialogBinding
import app.ui2.ImagesFragment
import app.ui2.ImageCategoriesFragment
import app.ui2.MusicFragment
import app.ui2.NewsTabFragment
import app.ui2.RingtonesFragment
import app.ui2.VideosFragment
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.MainActivity
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import timber.log.Timber

class MainActivityCallbacks(private val activity: MainActivity) :
    OnCompleteListener<Void>, IntentSenderForResultStarter,
    NavigationBarView.OnItemSelectedListener, ActivityResultCallback<ActivityResult> {

    // --- ActivityResultCallback ---
    override fun onActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK, including the user cancelling, shows an error toast and
        // ends the process with exit code 0.
        if (result.resultCode != Activity.RESULT_OK) {
            Toast.makeText(activity, activity.getString(R.string.app_update_error), Toast.LENGTH_LONG).show()
            Timber.e("")
            exitProcess(0)
        }
    }

    // --- OnCompleteListener ---
    override fun onComplete(task: Task<Void>) {
        // Only the outcome is logged, and nothing else in the activity changes whether the task
        // succeeded or failed.
        val message = if (task.isSuccessful()) {
            activity.getString(R.string.subscription_complete)
        } else {
            activity.getString(R.string.subscription_failed)
        }
        // Timber.tag sets the tag for the next log call only, so it applies to the Timber.d below.
        Timber.tag("MainActivity")
        Timber.d(message + " news")
    }

    // --- NavigationBarView.OnItemSelectedListener ---
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navigator = activity.navigator
        navigator.selectedItemId = item.getItemId()

        activity.tabSelectionCount++
        // from the fifth selection on, the purchase dialog replaces ad and navigation
        if (activity.tabSelectionCount < 5) {
            try {
                // A new holder and request are built on every selection, so each counted tab
                // change starts its own ad load before the fragment switch.
                val holder = Ref.ObjectRef<InterstitialAd>()
                val request = AdRequestFactory.create()
                InterstitialAd.load(activity, activity.getString(R.string.AdInsID), request, InterstitialLoadCallback(holder, activity))

                // A new fragment instance is shown on every selection. An id outside these five
                // loads the ad but leaves the current fragment in place.
                when (navigator.selectedItemId) {
                    R.id.dest_images -> activity.showFragment(ImageCategoriesFragment(), null)
                    R.id.dest_music -> activity.showFragment(MusicFragment(), null)
                    R.id.dest_news -> activity.showFragment(NewsTabFragment(), null)
                    R.id.dest_ringtones -> activity.showFragment(RingtonesFragment(), null)
                    R.id.dest_videos -> activity.showFragment(VideosFragment(), null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                val dialog = Dialog(activity)
                val binding = DataBindingUtil.inflate<CustomAlertDialogBinding>(LayoutInflater.from(activity), R.layout.custom_alert_dialog, null, false)
                binding.lifecycleOwner = activity

                val cancelButton = binding.cancelButton
                val confirmButton = binding.confirmButton

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(binding.root)
                // The dialog can only be closed with its buttons, so tabSelectionCount is always reset
                // before navigation continues.
                dialog.setCancelable(false)

                binding.titleText.setText(activity.getString(R.string.remove_ads_title))
                binding.messageText.setText(activity.getString(R.string.remove_ads_message))
                confirmButton.setText(activity.getString(R.string.buy_now))
                cancelButton.setText(activity.getString(R.string.cancel))

                // Confirm gets type 0 (purchase) and cancel gets type 1 (interstitial). Both
                // dismiss the dialog and reset the counter.
                confirmButton.setOnClickListener(DialogButtonListener(dialog, activity, 0))
                cancelButton.setOnClickListener(DialogButtonListener(dialog, activity, 1))

                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returning true in both branches marks the item as selected, even when the purchase
        // dialog was shown instead of a new fragment.
        return true
    }

    // --- IntentSenderForResultStarter ---
    override fun startIntentSenderForResult(
        intent: IntentSender, requestCode: Int, fillInIntent: Intent?,
        flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?
    ) {
        // The update library calls this to launch its intent. The fill-in intent and flags are
        // copied into an IntentSenderRequest so the activity's launcher can start it.
        val request = IntentSenderRequest.Builder(intent)
            .setFillInIntent(fillInIntent)
            .setFlags(flagsValues, flagsMask)
            .build()
        activity.activityResultLauncher.launch(request)
    }
}
