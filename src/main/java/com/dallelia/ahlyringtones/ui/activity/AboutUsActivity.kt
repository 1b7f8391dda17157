package com.dallelia.ahlyringtones.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.ToolbarBaseBinding
import com.dallelia.ahlyringtones.R
import app.news.FragmentNavigator
import app.news.NetworkChecker
import app.ui.listeners2.AboutUsClickListener

/**
 * description: To show the load the screen where we show information about application.
 */
class AboutUsActivity : AppCompatActivity(R.layout.activity_about_us) {

    var navigator: FragmentNavigator? = null
    lateinit var network: NetworkChecker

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
        // This call replaces the layout already inflated from the constructor argument, so the
        // views used below belong to this binding.
        val binding = DataBindingUtil.setContentView<ToolbarBaseBinding>(this, R.layout.activity_about_us)
        // Lets bound LiveData values update while this activity is active.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        // The action bar exists once setSupportActionBar has run; the !! throws if it does not.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(AboutUsClickListener(this, 0))
        setTitle(R.string.about_us)
        navigator = FragmentNavigator()
        network = NetworkChecker(this, 0)
        // The version stays an empty string if the package lookup throws.
        var version = ""
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // A null versionName becomes the text "null" in this template.
            version = "${pInfo.versionName}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.query = version
        binding.content.emailButton.setOnClickListener(AboutUsClickListener(this, 1))
        binding.content.rateButton.setOnClickListener(AboutUsClickListener(this, 2))
        binding.content.shareButton.setOnClickListener(AboutUsClickListener(this, 3))
        binding.content.privacyButton.setOnClickListener(AboutUsClickListener(this, 4))
        binding.content.moreAppsButton.setOnClickListener(AboutUsClickListener(this, 5))
    }

}
