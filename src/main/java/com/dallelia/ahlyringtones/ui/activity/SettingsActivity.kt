package com.dallelia.ahlyringtones.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import billing.BillingLifecycle
import app.ui.SettingsBaseBinding
import com.dallelia.ahlyringtones.MyApplication
import com.dallelia.ahlyringtones.R
import app.news.FragmentNavigator
import app.news.NetworkChecker
import app.ui.listeners2.SettingsCheckedListener
import app.ui.listeners2.SettingsClickListener

/**
 * description: A simple fragment activity which show preferences to user.
 */
class SettingsActivity : AppCompatActivity(R.layout.activity_settings) {

    lateinit var navigator: FragmentNavigator
    var network: NetworkChecker? = null
    lateinit var binding: SettingsBaseBinding
    lateinit var billingClientLifecycle: BillingLifecycle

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(SettingsClickListener(this, 0))
        setTitle(R.string.alert_settings)
        navigator = FragmentNavigator.instance
        network = NetworkChecker(this, 0)
        binding.typeface = navigator.loadFontTypeface(this)
        // The switch defaults to on when the key has never been stored.
        binding.setEnabledState(MyApplication.preferences
                .getBoolean(getString(R.string.pref_key_notifications), true))
        // Get the billing data source from the application
        billingClientLifecycle = (applicationContext as MyApplication).billingClientLifecycle
        // Let the billing client follow this activity's lifecycle.
        lifecycle.addObserver(billingClientLifecycle)
        binding.refreshState()
        binding.content.adaptScreenSwitch.setOnCheckedChangeListener(SettingsCheckedListener(this, 0))
        binding.content.premiumButton.setOnClickListener(SettingsClickListener(this, 1))
        binding.content.rateButton.setOnClickListener(SettingsClickListener(this, 2))
        binding.content.shareButton.setOnClickListener(SettingsClickListener(this, 3))
        binding.content.feedbackButton.setOnClickListener(SettingsClickListener(this, 4))
        binding.content.privacyButton.setOnClickListener(SettingsClickListener(this, 5))
        binding.content.aboutButton.setOnClickListener(SettingsClickListener(this, 6))
        binding.content.moreAppsButton.setOnClickListener(SettingsClickListener(this, 7))
        binding.content.logoutButton.setOnClickListener(SettingsClickListener(this, 8))
    }

    /**
     * description: Here we redirect the user to a mail app to send app feedback along with
     * app and device details.
     */
    fun sendFeedbackEmail() {
        try {
            // To retrieve application version
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // The body starts with three blank lines, then the account label, then "version label
            // + versionName", then "SDK label + SDK_INT" (for example 30), then "device label: maker
            // model", each on its own line.
            val appInfo = "\n\n\n" + getString(R.string.general_account) + "\n" +
                    getString(R.string.general_app_version) + pInfo.versionName + "\n" +
                    getString(R.string.general_sdk_version) + Build.VERSION.SDK_INT +
                    "\n" + getString(R.string.general_device) + ": " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
            val recipients = arrayOf(getString(R.string.developer_mail))
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a "mailto:" URI limits the choice to email apps.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, recipients)
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_mail) +
                    " - " + getString(R.string.general_free_ringtones))
            intent.putExtra(Intent.EXTRA_TEXT, appInfo)
            // When no app handles the intent (the manifest's queries let mail apps be seen), the
            // no-email message is shown, as when startActivity throws ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(applicationContext, getString(R.string.alert_no_email), Toast.LENGTH_SHORT).show()
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(applicationContext, getString(R.string.alert_no_email), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the premium button is shown again even if it was hidden
        // while the activity was paused.
        binding.content.premiumButton.visibility = View.VISIBLE
    }

}
