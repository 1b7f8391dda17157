/*
 * Hosts the app's navigation around one fragment container. onCreate binds the layout and wires
 * the toolbar, bottom navigation and back-stack listener. It also starts the account sync, the
 * "news" topic subscription, the update check and the permission request, and then shows
 * MusicFragment. showFragment is the single path for swapping fragments into main_container: with
 * no connection it shows OfflineFragment instead, and it keeps a fragment already shown of the
 * same class. onResume opens the detail of a news item passed in the launch intent, as the
 * messaging service sends it. The permission and activity-result handlers follow up on
 * write-settings access and on writing the pending ringtone uri to a returned content uri.
 */
package com.dallelia.ahlyringtones.ui

import app.api.ApiClient

import billing.BillingLifecycle

import app.util.RepositoryProvider

import androidx.databinding.DataBindingUtil

import app.dispatch2.CallbackDispatcher

import androidx.core.app.ActivityCompat

import androidx.core.content.ContextCompat

import app.news.FragmentNavigator
import app.news.NetworkChecker
import app.news.NewsActivity
import app.news.NewsItemNavigator
import app.news.RequestObserver

import app.ui.NavBaseBinding

import androidx.appcompat.app.AlertDialog

import app.ui2.NewsTabFragment
import app.ui2.OfflineFragment
import app.ui2.MusicFragment
import app.ui2.NewsDetailFragment
import app.ui2.ProfileFragment
import app.ui2.FavoriteNewsFragment

import io.reactivex.android.schedulers.AndroidSchedulers

import model.NewsItem

import app.ads.ForwardingObserver

import io.reactivex.schedulers.Schedulers

import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.DialogClickListener
import app.ui.listeners.FragmentBackStackListener
import app.ui.listeners.MainActivityCallbacks
import app.ui.listeners.StartupActionHandler
import app.ui.listeners.ToolbarClickListener

import app.viewmodel.ProfileViewModel

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.dallelia.ahlyringtones.MyApplication
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.activity.SettingsActivity

import java.util.HashMap

class MainActivity : AppCompatActivity(), NewsActivity {
    /**
     * Taken from the application object in onCreate and added as an observer of this activity's
     * lifecycle.
     */
    lateinit var billingClientLifecycle: BillingLifecycle
    lateinit var appUpdateManager: AppUpdateManager
    var tabSelectionCount = 0
    /**
     * Shared navigator instance; onActivityResult reads its pendingUri as the ringtone value to
     * store.
     */
    val navigator = FragmentNavigator.instance
    /**
     * Set in onCreate. If showFragment runs before that, the uninitialized access is thrown inside
     * its try block, caught, and no fragment is shown.
     */
    lateinit var network: NetworkChecker
    lateinit var binding: NavBaseBinding
    /**
     * Registered while the activity is being constructed, since registerForActivityResult must be
     * called before the activity is started. Results go to a MainActivityCallbacks bound to this
     * activity.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MainActivityCallbacks(this))

    /**
     * Set in onCreate before syncUserAccount runs, because that method reads its repository first.
     */
    lateinit var userViewModel: ProfileViewModel

    /*
     * start normal fun
     */
    fun syncUserAccount() {
        // The repository is read before the try block, so the observe call at the end still has it
        // when building or sending the request fails.
        val repository = userViewModel.repository
        try {
            // With no signed-in user, uid!! throws and no request is sent. Only the response
            // observation below is still set up.
            val uid = FirebaseAuth.getInstance().uid!!
            // The signature is the uid followed by the package name. For example, uid "abc" gives
            // "abccom.dallelia.ahlyringtones".
            val signature = uid + "com.dallelia.ahlyringtones"
            val params = HashMap<String, String>()
            params["Phone "] = uid
            params["app_id"] = "com.dallelia.ahlyringtones"
            params["signature"] = signature
            val disposables = repository.subscription
            // The request runs on the io scheduler and delivers its result on the main thread,
            // where the observer may touch views.
            val request = ApiClient.getService().createAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = RequestObserver(15)
            // The observer is subscribed first and then added to the repository's subscription
            // container.
            request.subscribe(observer)
            disposables.add(observer)
        } catch (e: Exception) {
            // a failed request is ignored; the response is still observed below
        }
        // This registration happens whether or not the request above was started, and each call to
        // syncUserAccount registers one more.
        repository.createResponse.observe(this, ForwardingObserver(StartupActionHandler(this, 0), 1))
    }

    /** A news row's card opens its item through this: the news item destination shows the item's detail. */
    private val newsItemController by lazy { NewsItemNavigator.controller(this) }

    /**
     * The controller is built lazily on first use, because it needs this activity and is not
     * created at construction time.
     */
    override fun getNavController() = newsItemController

    /*
     * show fragment
     */
    fun showFragment(
        fragment: Fragment, news: NewsItem?
    ) {
        // Arguments are set only when a news item is given; without one, the fragment keeps
        // whatever arguments it already had.
        if (news != null) {
            val args = Bundle()
            args.putParcelable("news", news)
            fragment.arguments = args
        }
        var shownFragment = fragment
        try {
            // When offline, the requested fragment and its news arguments are replaced by
            // OfflineFragment.
            if (!network.isConnected()) {
                shownFragment = OfflineFragment()
            }
            val currentFragment: Fragment? =
                supportFragmentManager.findFragmentById(R.id.main_container)
            // The check compares classes only. If the current fragment has the same class, it gets
            // onResume and the new instance and its arguments are dropped. For example, asking for
            // NewsDetailFragment with item B while NewsDetailFragment with item A is shown keeps
            // showing A.
            if (currentFragment != null && currentFragment.javaClass == shownFragment.javaClass) {
                currentFragment.onResume()
                return
            }
            val transaction = supportFragmentManager.beginTransaction()
            // A freshly created fragment has a null tag, so both the replace and the back-stack
            // entry go unnamed here.
            transaction.replace(R.id.main_container, shownFragment, shownFragment.tag)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // Every fragment that is actually shown adds one back-stack entry. onBackPressed pops
            // these entries unless a NewsTabFragment is on screen.
            transaction.addToBackStack(shownFragment.tag)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
     * life cycle fun
     */
    // on create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            /*
             * binding view
             */
            binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_main
            )
            // With this activity as lifecycle owner, LiveData used in the layout's bindings
            // updates the views while the activity is active.
            binding.setLifecycleOwner(this)
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener(ToolbarClickListener(this, 0))
            setTitle(R.string.channel_01)
            /*
             * init view model
             */
            userViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
            /*
             * check connection
             */
            network = NetworkChecker(this, 0)
            /*
             * check billing
             */
            billingClientLifecycle = (applicationContext as MyApplication).billingClientLifecycle
            // From here on the billing lifecycle gets this activity's lifecycle events.
            lifecycle.addObserver(billingClientLifecycle)
            /*
             * check update
             */
            appUpdateManager = AppUpdateManagerFactory.create(this)
            // The listener runs once the update info arrives. onResume registers another check
            // with a different handler on every resume.
            appUpdateManager.appUpdateInfo.addOnSuccessListener(
                CallbackDispatcher(
                    StartupActionHandler(
                        this,
                        1
                    ),
                    3
                )
            )
            /*
             * args from create auth
             */
            syncUserAccount()
            /*
             * sub for [notification]
             */
            try {
                // This has its own try block, so a failure here does not skip the later steps of
                // onCreate.
                FirebaseMessaging.getInstance().subscribeToTopic("news")
                    .addOnCompleteListener(MainActivityCallbacks(this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            /*
             * permission Requested
             */
            try {
                // If any one of the three permissions is denied, all three are requested together
                // under REQUEST_ID_MULTIPLE_PERMISSIONS.
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                            == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
                            == PackageManager.PERMISSION_DENIED)
                ) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
                        ), REQUEST_ID_MULTIPLE_PERMISSIONS
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            /*
             * checked default item
             */
            val menuItem: MenuItem? = binding.bottomNav.menu.findItem(R.id.dest_music)
            // findItem gives null when the menu lacks dest_music; otherwise the checked tab
            // matches the MusicFragment shown below.
            if (menuItem != null) {
                menuItem.isChecked = true
            }
            // One back stack listener follows every transaction of showFragment.
            supportFragmentManager.addOnBackStackChangedListener(FragmentBackStackListener(this))
            /*
             * fragment default
             */
            showFragment(MusicFragment(), null)
            /*
             * click toolbar title
             */
            binding.toolbar.setOnClickListener(ToolbarClickListener(this, 1))
            /*
             * listener
             */
            binding.bottomNav.setOnItemSelectedListener(
                MainActivityCallbacks(this)
            )
        } catch (e: Exception) {
            // A failure at any step skips every later step of onCreate, such as setting up the
            // default fragment and the listeners.
            e.printStackTrace()
        }
    }

    // on create menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    // on resume
    override fun onResume() {
        super.onResume()
        // Asks the user to install or update Google Play services when they are missing or out of
        // date, on every resume.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
        /*
         * args from notification
         */
        try {
            // Removing the extra after use keeps a later resume of the same intent from opening
            // the detail again.
            val args: NewsItem? = intent.getParcelableExtra("news")
            if (args != null) {
                showFragment(NewsDetailFragment(), args)
                intent.removeExtra("news")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        /*
         * check update
         */
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            CallbackDispatcher(
                StartupActionHandler(
                    this,
                    2
                ),
                4
            )
        )
    }

    // on destroy
    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including when the activity is recreated for a configuration
        // change.
        RepositoryProvider.getInstance(this).clear()
    }

    /*
     * functions
     */
    // overridable functions
    override fun onBackPressed() {
        try {
            // While an NewsTabFragment is shown, back asks for confirmation instead of popping
            // the back stack.
            if (supportFragmentManager.findFragmentById(R.id.main_container) is NewsTabFragment) {
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle(R.string.are_you_sure)
                dialog.setMessage(R.string.force_app_restart)
                dialog.setNegativeButton(android.R.string.cancel, null)
                dialog.setPositiveButton(android.R.string.ok, DialogClickListener(this, 0))
                dialog.create().show()
            } else {
                // Otherwise the default handling pops the back stack, or finishes the activity
                // when the stack is empty.
                super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            // Each handled item returns true. Any other id, or an exception thrown while handling,
            // falls through to the superclass.
            when (item.itemId) {
                R.id.action_favorite_news -> {
                    showFragment(FavoriteNewsFragment(), null)
                    return true
                }

                R.id.profile -> {
                    showFragment(ProfileFragment(), null)
                    return true
                }

                R.id.settings -> {
                    // Starting the settings activity has its own catch, so true is still returned
                    // even if the start fails.
                    try {
                        startActivity(Intent(this, SettingsActivity::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the result of the request made in onCreate is handled here.
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            try {
                // Only the first result is checked. In the request order that is
                // WRITE_EXTERNAL_STORAGE, so the two contacts results do not decide the branch.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Writing system settings needs its own grant. When it is missing, the system
                    // screen for this package's write-settings access is opened in a new task.
                    if (!Settings.System.canWrite(this)) {
                        val intent =
                            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).setData(Uri.parse("package:$packageName"))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                } else {
                    Toast.makeText(this, getString(R.string.core_permission_denied), Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7 && resultCode == RESULT_OK) {
            try {
                // The !! calls throw when no data or uri came back, and the catch then ends the
                // handling silently.
                val uri = data!!.data!!
                val values = ContentValues()
                // custom_ringtone is set to the uri that navigator holds as pending for the
                // picked entry.
                values.put("custom_ringtone", navigator.pendingUri.toString())
                // The returned uri is updated before the same uri is queried, so the name shown in
                // the toast comes from the updated row.
                contentResolver.update(uri, values, null, null)
                val cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex("display_name")
                    // getColumnIndex returns -1 when there is no display_name column, and in that
                    // case no toast is shown.
                    if (columnIndex >= 0) {
                        val name = cursor.getString(columnIndex)
                        Toast.makeText(this, "تم تعيين النغمة لـ " + name + "بنجاح", Toast.LENGTH_LONG).show()
                    }
                }
                // Safe-call close covers a null cursor and also a cursor that had no first row.
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * The same request code is used by requestPermissions in onCreate and checked in
         * onRequestPermissionsResult.
         */
        const val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    }
}
