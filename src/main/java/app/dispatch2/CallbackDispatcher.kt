/*
 * Routes many platform and library callbacks through one class, so each callback implementation is
 * an instance holding a target object and an integer kind fixed at construction. Each interface
 * method casts target to the type that method expects and, where a method has several branches,
 * picks the branch by kind. A kind and target that don't match fail with a ClassCastException at
 * the cast. Most refresh branches share one flow: check for a usable network, observe a repository
 * LiveData against the fragment's view lifecycle, then stop the refresh spinner, or otherwise go
 * to the start fragment. The only state shared across instances is RequestRegistry, guarded by its
 * lock.
 */
package app.dispatch2

import app.ui.dispatch.DispatchingFunction
import collections.CollectionSizes
import app.ads.DispatchingCallback
import app.ads.ForwardingObserver
import registry.RequestRegistry
import app.news.FragmentNavigator
import app.news.RequestObserver
import app.api.ApiClient
import app.ui.listeners.StartupActionHandler
import tasks.Callback3
import app.ui2.NewsTabFragment
import app.ui2.EditProfileFragment
import app.ui2.FragmentObserver
import app.ui2.OfflineFragment
import app.ui2.ImagesFragment
import app.ui2.ImageCategoriesFragment
import app.ui2.LiveDataObserver
import app.ui2.LoginFragment
import app.ui2.EmailLoginFragment
import app.ui2.MusicFragment
import app.ui2.NewsFragment
import app.ui2.NewsListCallback
import app.ui2.NewsTabListCallback
import app.ui2.NewsContentFragment
import app.ui2.ObserverFunctionWrapper
import app.ui2.ResetPasswordFragment
import app.ui2.RingtonesFragment
import app.ui2.FavoriteNewsFragment
import app.ui2.SignUpFragment
import app.ui2.StateObserver
import app.ui2.TracksCallback
import app.ui2.TrackListCallback
import app.ui2.VideoListCallback
import app.ui2.VideosFragment
import androidx.core.view.accessibility.AccessibilityViewCommand
import input.ImageInputContent
import app.util.RepositoryProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jobs.DeferredJob
import content.ContentInfoWrapper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.dispatch.DeferredCompletionHandler
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.core.view.ViewCompat
import androidx.core.view.BuilderCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.MainActivity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast

// Shared callback object; [kind] selects which behaviour each callback method runs for [target].
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) :
    Resolver<Any?>,
    OnSuccessListener<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    OnCompleteListener<Any?>,
    OnFailureListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand {
    /**
     * Runs the pull-to-refresh action for the fragment chosen by kind: 5 images, 6 news content, 8
     * favourite news, 9 image categories, 11 music, 13 news tab, 14 offline, 17 news, 18
     * ringtones. Every other value goes to the VideosFragment branch. That includes kinds used by
     * other methods of this class, which then fail at the cast. Except for 6 and 14, each branch
     * repeats the same connectivity test inline, so a change to what counts as online must be made
     * in every branch.
     */
    override fun onRefresh() {
        when (kind) {
            5 -> {
                val fragment = target as ImagesFragment
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and this line is outside the try, so that exception reaches the
                // caller. A bundle without "id" yields 0 from getInt, and 0 is then passed to
                // fetchImages.
                val id = fragment.requireArguments().getInt("id")
                // Exceptions inside the try, such as requireActivity on a detached fragment or
                // viewLifecycleOwner before the view exists, are only printed. In that case the
                // spinner is not reset by this method.
                try {
                    val activity = fragment.requireActivity()
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetwork is null when the device has no default network, and that case
                    // is handled as offline below.
                    val activeNetwork = manager.activeNetwork
                    if(activeNetwork != null){
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        // Online here means the capabilities report Wi-Fi, cellular or Ethernet
                        // transport. Null capabilities, or a network that reports only some other
                        // transport, take the offline path.
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))){
                            val repository = RepositoryProvider.getInstance(fragment.requireContext())
                            // Binding the observer to viewLifecycleOwner detaches it when the
                            // fragment's view is destroyed, so a late result is not delivered to a
                            // view that no longer exists.
                            repository.fetchImages(id).observe(fragment.viewLifecycleOwner, LiveDataObserver(fragment,2))
                            val refreshLayout = fragment.swipeRefreshLayout
                            // The spinner is stopped as soon as the observer is registered, not
                            // when the data arrives, because the fetched list is delivered later
                            // through the observer. The isRefreshing check keeps the call from
                            // running when the refresh was started some other way and the spinner
                            // is not showing.
                            if(refreshLayout.isRefreshing){
                                refreshLayout.setRefreshing(false)
                            }
                        }else{
                            // When offline, the activity's content is replaced with the start
                            // fragment. The spinner is not reset on this path.
                            FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                        }
                    }else{
                        FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                    }
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
            }
            6 -> {
                val fragment = target as NewsContentFragment
                // Here the fragment runs its own load, including whatever connectivity handling it
                // does, so this branch skips the network test and spinner handling that the other
                // branches perform.
                fragment.loadNewsIfOnline()
            }
            8 -> {
                val fragment = target as FavoriteNewsFragment
                try {
                    val activity = fragment.requireActivity()
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if(activeNetwork != null){
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))){
                            val repository = RepositoryProvider.getInstance(fragment.requireContext())
                            val liveData = repository.fetchFavoriteNews()
                            // Same flow as the images branch, but the observer is a
                            // NewsListCallback wrapped in ObserverFunctionWrapper.
                            liveData.observe(fragment.viewLifecycleOwner,ObserverFunctionWrapper(NewsListCallback(fragment, 0), 0))
                            // This fragment exposes its refresh layout through its view binding
                            // rather than a direct property.
                            val refreshLayout = fragment.binding.swipeRefreshLayout
                            if(refreshLayout.isRefreshing){
                                refreshLayout.setRefreshing(false)
                            }
                        }else{
                            FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                        }
                    }else{
                        FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                    }
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
            }
            9 -> {
                val fragment = target as ImageCategoriesFragment
                try {
                    val activity = fragment.requireActivity()
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if(activeNetwork != null){
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))){
                            val repository = RepositoryProvider.getInstance(fragment.requireContext())
                            val liveData = repository.fetchImageList()
                            // For image categories the observer is a ForwardingObserver around a
                            // DispatchingFunction bound to the fragment.
                            liveData.observe(fragment.viewLifecycleOwner,ForwardingObserver(DispatchingFunction(fragment, 5), 2))
                            val refreshLayout = fragment.swipeRefreshLayout
                            if(refreshLayout.isRefreshing){
                                refreshLayout.setRefreshing(false)
                            }
                        }else{
                            FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                        }
                    }else{
                        FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                    }
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
            }
            11 -> {
                val fragment = target as MusicFragment
                try {
                    val activity = fragment.requireActivity()
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if(activeNetwork != null){
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))){
                            val repository = RepositoryProvider.getInstance(fragment.requireContext())
                            // Music and ringtones use the same fetchTracks call and differ only in
                            // the boolean passed: false here, true in kind 18.
                            val liveData = repository.fetchTracks(false)
                            liveData.observe(fragment.viewLifecycleOwner,ObserverFunctionWrapper(TrackListCallback(fragment, 0),1))
                            val refreshLayout = fragment.swipeRefreshLayout
                            if(refreshLayout.isRefreshing){
                                refreshLayout.setRefreshing(false)
                            }
                        }else{
                            FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                        }
                    }else{
                        FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                    }
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
            }
            13 -> {
                val fragment = target as NewsTabFragment
                try {
                    val activity = fragment.requireActivity()
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if(activeNetwork != null){
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))){
                            val repository = RepositoryProvider.getInstance(fragment.requireContext())
                            val liveData = repository.fetchNewsList()
                            // For the news tab, list items are delivered through
                            // NewsTabListCallback wrapped in ObserverFunctionWrapper.
                            liveData.observe(fragment.viewLifecycleOwner,ObserverFunctionWrapper(NewsTabListCallback(fragment, 0), 2))
                            val refreshLayout = fragment.swipeRefreshLayout
                            if(refreshLayout.isRefreshing){
                                refreshLayout.setRefreshing(false)
                            }
                        }else{
                            // Only the news-tab branch prepares its RecyclerView before leaving
                            // when offline. It fixes its size and gives it a vertical
                            // LinearLayoutManager from the fragment's activity. This happens on
                            // both offline paths, a missing network and an unusable one.
                            fragment.newsRecyclerView.setHasFixedSize(true)
                            fragment.newsRecyclerView.setLayoutManager(LinearLayoutManager(fragment.activity))
                            FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                        }
                    }else{
                        fragment.newsRecyclerView.setHasFixedSize(true)
                        fragment.newsRecyclerView.setLayoutManager(LinearLayoutManager(fragment.activity))
                        FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                    }
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
            }
            14 -> {
                val fragment = target as OfflineFragment
                // The offline screen refreshes itself with no connectivity check or spinner
                // handling here.
                fragment.refreshContent()
            }
            17 -> {
                val fragment = target as NewsFragment
                // Same argument rule as kind 5: a missing bundle throws outside the try, and a
                // missing "id" key makes getInt return 0, which is then passed to fetchNews.
                val id = fragment.requireArguments().getInt("id")
                try {
                    val activity = fragment.requireActivity()
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if(activeNetwork != null){
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))){
                            val repository = RepositoryProvider.getInstance(fragment.requireContext())
                            val liveData = repository.fetchNews(id)
                            // The per-id news result is observed through a StateObserver wrapped
                            // in ObserverFunctionWrapper.
                            liveData.observe(fragment.viewLifecycleOwner,ObserverFunctionWrapper(StateObserver(fragment, 2),3))
                            // This fragment's refresh layout is reached through its binding and is
                            // named refreshLayout, not swipeRefreshLayout.
                            val refreshLayout = fragment.binding.refreshLayout
                            if(refreshLayout.isRefreshing){
                                refreshLayout.setRefreshing(false)
                            }
                        }else{
                            FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                        }
                    }else{
                        FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                    }
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
            }
            18 -> {
                val fragment = target as RingtonesFragment
                try {
                    val activity = fragment.requireActivity()
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if(activeNetwork != null){
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))){
                            val repository = RepositoryProvider.getInstance(fragment.requireContext())
                            val liveData = repository.fetchTracks(true)
                            // Ringtones register a FragmentObserver directly, with no
                            // ObserverFunctionWrapper around it, unlike the music branch.
                            liveData.observe(fragment.viewLifecycleOwner,FragmentObserver(fragment,3))
                            val refreshLayout = fragment.swipeRefreshLayout
                            if(refreshLayout.isRefreshing){
                                refreshLayout.setRefreshing(false)
                            }
                        }else{
                            FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                        }
                    }else{
                        FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                    }
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
            }
            else -> {
                // Fallback branch for every kind not matched above, treated as the videos screen.
                val fragment = target as VideosFragment
                try {
                    val activity = fragment.requireActivity()
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if(activeNetwork != null){
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))){
                            val repository = RepositoryProvider.getInstance(fragment.requireContext())
                            val liveData = repository.fetchVideos()
                            // Videos are delivered through VideoListCallback wrapped in
                            // ObserverFunctionWrapper.
                            liveData.observe(fragment.viewLifecycleOwner,ObserverFunctionWrapper(VideoListCallback(fragment, 0),4))
                            val refreshLayout = fragment.swipeRefreshLayout
                            if(refreshLayout.isRefreshing){
                                refreshLayout.setRefreshing(false)
                            }
                        }else{
                            FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                        }
                    }else{
                        FragmentNavigator.replaceWithStartFragment(fragment.requireActivity())
                    }
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Resolver for CallbackToFutureAdapter. Target must be a DeferredJob, and a
     * DeferredCompletionHandler registered for the job's completion receives the completer and the
     * job. CallbackToFutureAdapter uses the returned string only as a debug label in the future's
     * toString, not as a result.
     */
    override fun attachCompleter(completer: Completer<Any?>): Any {
        val job = target as DeferredJob
        job.invokeOnCompletion(DeferredCompletionHandler(4, completer, job))
        return "Deferred.asListenableFuture"
    }

    // Removes the first registered occurrence of the target callback from the shared registry.
    fun removeFromRegistry() {
        // Target must be a Callback3. Equality below uses ==, which is equals, so any entry that
        // equals the callback counts as a match.
        val callback = target as Callback3
        // The whole read, copy and replace runs under RequestRegistry.lock, so two removals cannot
        // interleave and lose an update. Only the first match is dropped. For example, entries [A,
        // B, A] with callback A become [B, A], and an empty or non-matching registry produces a
        // list with the same contents.
        synchronized(RequestRegistry.lock) {
            val entries = RequestRegistry.entries as Iterable<*>
            // The size from CollectionSizes.sizeOrDefault is only an initial capacity hint for the
            // new list. It doesn't limit how many entries are copied.
            val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(entries))
            var removed = false
            for (item in entries) {
                var keep = true
                if (!removed && item == callback) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    list.add(item)
                }
            }
            // The registry gets a new list instead of being changed in place. Code that read the
            // old list reference before this line keeps iterating an unchanged list.
            RequestRegistry.entries = list
        }
    }

    /**
     * Commits IME-supplied content to the target View and returns true only when the view consumed
     * all of it. Returns false if the read-permission request fails or if any part of the content
     * is left unconsumed.
     */
    fun commitContent(content: ContentInfoWrapper, flags: Int, extras: Bundle?): Boolean {
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var bundle = extras
        // On API 25 and up, when bit 0 of flags is set, permission on the content is requested
        // first, and a failure aborts with false before anything is delivered. On lower APIs, or
        // with the bit clear, this block is skipped and extras pass through unchanged.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (content.impl as ImageInputContent).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The input content info is attached to the extras under a fixed key so the receiving
            // view can reach it.
            val parcelable = (content.impl as ImageInputContent).getInputContentInfo() as Parcelable
            // Copying into a new Bundle leaves the caller's extras untouched when the info key is
            // added. A null extras simply becomes a fresh bundle.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val inputContent = content.impl as ImageInputContent
        // The clip carries the content description and one item holding the content URI.
        val data = ClipData(inputContent.description, ClipData.Item(inputContent.getContentUri()))
        val builder: BuilderCompat
        // API 31 and up build through ContentInfoWrapper. Older versions fill the compat builder's
        // clip and source fields directly. Both paths use the same clip and source value 2, and
        // both then get the same link URI and extras.
        if (sdkInt >= 31) {
            builder = ContentInfoWrapper(data, 2)
        } else {
            val compatBuilder = androidx.core.view.BuilderCompatImpl()
            builder = compatBuilder
            compatBuilder.mClip = data
            compatBuilder.mSource = 2
        }
        builder.setLinkUri(inputContent.getLinkUri())
        builder.setExtras(bundle)
        // performReceiveContent returns whatever part of the payload the view did not consume, so
        // null means everything was accepted.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Body run by SynchronizationGuard.runCriticalSection while the guard holds its lock. The
     * value returned here becomes that call's result. Kind 24 cleans up the event store, 25 loads
     * client metrics, and any other kind makes the target WorkInitializer ensure its contexts are
     * scheduled.
     */
    override fun execute(): Any? {
        when (kind) {
            24 -> {
                val eventStore = target as EventStore
                return eventStore.cleanUp()
            }
            25 -> {
                val metricsStore = target as ClientHealthMetricsStore
                return metricsStore.loadClientMetrics()
            }
            else -> {
                return (target as WorkInitializer).ensureContextsScheduled()
            }
        }
    }

    /**
     * Handles Task completion for authentication screens: 7 sign-up, 10 email login, 20 login.
     * Every other kind is treated as the profile edit screen.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            7 -> {
                val fragment = target as SignUpFragment
                // A failed sign-up task is ignored, with no message shown.
                if(task.isSuccessful){
                    // The activity check skips navigation when the fragment is no longer attached
                    // at completion time, since requireActivity and startActivity need an attached
                    // fragment.
                    if(fragment.activity != null){
                        Toast.makeText(fragment.activity,fragment.getString(R.string.sign_up_done),Toast.LENGTH_LONG).show()
                        // The current activity is finished before MainActivity is started from the
                        // fragment, so the authentication screen is not left on the back stack.
                        fragment.requireActivity().finish()
                        val intent = Intent(fragment.activity, MainActivity::class.java)
                        fragment.startActivity(intent)
                    }
                }
            }
            10 -> {
                val fragment = target as EmailLoginFragment
                if(task.isSuccessful){
                    if(fragment.activity != null){
                        fragment.requireActivity().finish()
                        val intent = Intent(fragment.activity, MainActivity::class.java)
                        fragment.startActivity(intent)
                    }
                }else{
                    val exception = task.exception
                    if(exception != null){
                        try {
                            // Rethrowing the stored exception lets the catch clauses sort it by
                            // type. Invalid credentials mark the password field with an error and
                            // focus it. Any other exception shows a toast with the generic failure
                            // text followed by the exception's message.
                            throw task.exception!!
                        } catch (e: FirebaseAuthInvalidCredentialsException) {
                            fragment.binding.passwordField.setError(fragment.getString(R.string.error_wrong_password))
                            fragment.binding.passwordField.requestFocus()
                        } catch (e: Exception) {
                            Toast.makeText(
                                fragment.activity,
                                fragment.getString(R.string.auth_failed) + task.exception!!.localizedMessage,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            20 -> {
                val fragment = target as LoginFragment
                if (task.isSuccessful) {
                    if(fragment.activity != null){
                        fragment.requireActivity().finish()
                        val intent = Intent(fragment.activity, MainActivity::class.java)
                        fragment.startActivity(intent)
                    }
                } else{
                    // A toast is shown only when the fragment is attached and the task actually
                    // carries an exception. Otherwise a failed login is silent.
                    if(fragment.activity != null && task.exception != null){
                        Toast.makeText(fragment.activity,"Failed to login!\n"+task.exception!!.localizedMessage,Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                val fragment = target as EditProfileFragment
                // A successful task pushes the current user's profile to the server. A failed task
                // does nothing.
                if(task.isSuccessful){
                    val viewModel = fragment.viewModel
                    val repository = viewModel.repository
                    try {
                        // The !! throws when no user is signed in. The catch below prints it, and
                        // no request is sent.
                        val currentUser = FirebaseAuth.getInstance().currentUser!!
                        val uid: String = currentUser.uid
                        // Missing name and email become empty strings, and a missing photo becomes
                        // Uri.EMPTY, so every map value is non-null.
                        val displayName = currentUser.displayName ?: ""
                        val email = currentUser.email ?: ""
                        val photoUrl = currentUser.photoUrl ?: Uri.EMPTY
                        val photo: String = photoUrl.toString()
                        // The signature joins uid, name, email and photo with no separator. For
                        // example, "u1", "Al", "e" and "p" give "u1Alep".
                        val signature = "$uid$displayName$email$photo"
                        val hashMap = HashMap<String, String>()
                        hashMap.put("user_id", uid)
                        hashMap.put("display_name", displayName)
                        hashMap.put("email_address", email)
                        hashMap.put("photo_url", photo)
                        hashMap.put("signature", signature)
                        val disposables = repository.subscription
                        // The update request runs on the IO scheduler, and its result is delivered
                        // on the Android main thread.
                        val request = ApiClient.getService().updateUser(hashMap)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        val handler = RequestObserver(16)
                        request.subscribe(handler)
                        // After subscribing, the observer is registered with the repository's
                        // subscription holder.
                        disposables.add(handler)
                    }catch (e:Exception){ e.printStackTrace() }
                }
            }
        }
    }

    /**
     * Regardless of kind, a failure is handled by showing the reset-failed toast for a
     * ResetPasswordFragment target. The exception itself is not shown or logged.
     */
    override fun onFailure(exception: Exception) {
        val fragment = target as ResetPasswordFragment
        Toast.makeText(fragment.context,fragment.getString(R.string.reset_failed),Toast.LENGTH_LONG).show()
    }

    /**
     * Forwards a successful Task result to the callable target chosen by kind: 1
     * DispatchingCallback, 3 and 4 StartupActionHandler, 12 TrackListCallback, 15
     * DispatchingFunction. Any other kind goes to TracksCallback.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                val callback = target as DispatchingCallback
                callback.invoke(result)
            }
            3 -> {
                val handler = target as StartupActionHandler
                handler.invoke(result)
            }
            4 -> {
                val handler = target as StartupActionHandler
                handler.invoke(result)
            }
            12 -> {
                val callback = target as TrackListCallback
                callback.invoke(result)
            }
            15 -> {
                val function = target as DispatchingFunction
                function.invoke(result)
            }
            else -> {
                val callback = target as TracksCallback
                callback.invoke(result)
            }
        }
    }

    /**
     * Accessibility action for a bottom sheet drag handle. It ignores the arguments and reports
     * handling only when performClick returns true, which View does when an OnClickListener was
     * attached and called.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return (target as BottomSheetDragHandleView).performClick()
    }

}
