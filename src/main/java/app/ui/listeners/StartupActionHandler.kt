/*
 * Serves as a one-argument callback for MainActivity's startup checks, and type chooses how the
 * result is read. Type 0 takes a Boolean and, when it is false, registers the signed-in Firebase
 * user with the API. Type 1 takes an AppUpdateInfo and starts an immediate update when one is
 * available and allowed. Any other type resumes an immediate update that is already in progress.
 */
package app.ui.listeners

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import com.dallelia.ahlyringtones.ui.MainActivity
import app.news.RequestObserver
import app.api.ApiClient
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class StartupActionHandler(
    private val activity: MainActivity,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val isLoggedOut = result as Boolean

                if (!isLoggedOut) {
                    val newsRepo = activity.userViewModel.repository
                    // A display name, email or photo that the account lacks is sent empty.
                    try {
                        val auth = FirebaseAuth.getInstance()
                        // With no signed-in user or no metadata, the !! throws, and the empty
                        // catch below skips registration without any report.
                        val user = auth.currentUser!!
                        val uid = user.uid
                        val displayName = user.displayName ?: ""
                        val creationDate = user.metadata!!.creationTimestamp
                        // Only the creation day is kept. It is formatted with Locale.US so the
                        // digits stay ASCII, in the device's default time zone.
                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(creationDate))
                        val email = user.email ?: ""
                        val photoUrl = user.photoUrl?.toString() ?: ""
                        // The signature is the five sent values joined with no separator, in the
                        // same order as the params.
                        val signature = "$uid$date$displayName$email$photoUrl"

                        val params = HashMap<String, String>()
                        params["user_id"] = uid
                        params["created"] = date
                        params["display_name"] = displayName
                        params["email_address"] = email
                        params["photo_url"] = photoUrl
                        params["signature"] = signature

                        // The request runs on the io scheduler and delivers to the main thread.
                        // The observer is also added to the repository's subscription container.
                        val request = ApiClient.getService()
                            .registerUser(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        val observer = RequestObserver(2)
                        request.subscribe(observer)
                        newsRepo.subscription.add(observer)
                    } catch (ignored: Exception) {}
                }
                return
            }
            1 -> {
                val updateInfo = result as AppUpdateInfo
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    val callbacks = MainActivityCallbacks(activity)
                    val manager = activity.appUpdateManager
                    val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                        .setAllowAssetPackDeletion(true)
                        .build()
                    // MainActivityCallbacks is passed as the IntentSenderForResultStarter, so the
                    // update intent goes to its startIntentSenderForResult and then to the
                    // activity's launcher.
                    manager.startUpdateFlowForResult(updateInfo, callbacks, options, 1)
                }
                return
            }
            else -> {
                val updateInfo = result as AppUpdateInfo
                // Only an update the app already started is resumed here, with the same IMMEDIATE
                // type and no asset pack deletion option set.
                if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    val manager = activity.appUpdateManager
                    val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    manager.startUpdateFlowForResult(updateInfo, activity.activityResultLauncher, options)
                }
                return
            }
        }
    }
}
