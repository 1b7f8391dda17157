/*
 * Drives MainActivity's profile screens under Robolectric against the shared backend and the
 * Firebase auth instance. Each test creates its own account, opens the profile through the toolbar
 * menu and reaches the editor or the password form by clicking a card. idle() runs after each
 * click so that the queued fragment change lands before the shown fragment is read. Changes to the
 * signed-in user are checked right after idle(). Backend changes arrive on other threads, so they
 * are polled with runMainThread through the comment lookup that postedComment returns.
 */
package com.dallelia.ahlyringtones

import com.dallelia.ahlyringtones.TestServices.runMainThread
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.api.ApiClient
import app.ui.FragmentUpdatePasswordBinding
import app.ui.FragmentProfileBinding
import app.ui2.AccountFragment
import app.ui2.EditProfileFragment
import app.ui2.ProfileFragment
import com.dallelia.ahlyringtones.ui.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile screen from the main screen's menu: the account shown, the profile edited (here and on the backend), the password changed. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Reading the lazy backend starts it and sets backend.url before this class builds any
     * activity or calls ApiClient, since the app reads that setting only once.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestServices.backend
        }
    }

    private val auth = FirebaseAuth.getInstance()

    /**
     * Runs every task already queued on the paused main looper, such as the fragment transaction
     * that a click posts; it does not wait for work on other threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread's queue for up to [millis], until [done]. */

    private fun signedIn(email: String, name: String): FirebaseUser {
        // Signing out first makes the new account the current user, whatever an earlier test left
        // signed in; "secret1" is the current password the forms below enter.
        auth.signOut()
        auth.createUserWithEmailAndPassword(email, "secret1")
        // The user is read straight after the sign-up call with no idle(), so the sign-up has to
        // take effect without running the looper.
        val user = auth.currentUser!!
        user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build())
        return user
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.main_container)

    private fun openProfile(): Pair<MainActivity, FragmentProfileBinding> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.profile)
        idle()
        val profile = activity.shown() as ProfileFragment
        // The fragment's binding is read from the tag that data binding keeps on its root view
        // under R.id.dataBinding.
        return activity to profile.requireView().getTag(R.id.dataBinding) as FragmentProfileBinding
    }

    private fun openEditor(): Pair<MainActivity, EditProfileFragment> {
        val (activity, profile) = openProfile()
        // On the profile, cardView3 opens the editor; openPasswordForm clicks cardView2 for the
        // password form instead.
        profile.cardView3.performClick()
        idle()
        return activity to activity.shown() as EditProfileFragment
    }

    private fun openPasswordForm(): Pair<MainActivity, FragmentUpdatePasswordBinding> {
        val (activity, profile) = openProfile()
        profile.cardView2.performClick()
        idle()
        return activity to (activity.shown() as AccountFragment).binding
    }

    @Test
    fun theProfileShowsTheAccountAndSavesItsEditsHereAndOnTheBackend() {
        val user = signedIn("j13@example.com", "Old Name")
        // The account as the main screen's sync leaves it on the backend, and a comment of it, which shows its name and photo.
        val service = ApiClient.getService()
        // blockingFirst waits for the backend's answer, so the account exists before the comment
        // is posted and the profile opens.
        service.registerUser(mapOf("user_id" to user.uid, "display_name" to "Old Name", "email_address" to "j13@example.com")).blockingFirst()
        val author = TestServices.postedComment(user.uid, "Up the reds")

        val (activity, profile) = openProfile()
        assertEquals("Old Name", profile.mNameText.text.toString())
        profile.cardView3.performClick()
        idle()
        val edit = activity.shown() as EditProfileFragment
        assertEquals("Old Name", edit.binding.thirdInput.text.toString())
        assertEquals("j13@example.com", edit.binding.secondInput.text.toString())

        edit.binding.avatarImage.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // receiveResult hands the picked image back as if the picker returned RESULT_OK, so the
        // editor takes this file URI as the new photo.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/me.png")))
        edit.binding.thirdInput.setText("New Name")
        edit.binding.secondInput.setText("j13.new@example.com")
        // firstInput takes the current password, which the save needs; the next test shows that a
        // wrong one saves nothing.
        edit.binding.firstInput.setText("secret1")
        edit.binding.submitButton.performClick()
        idle()
        assertEquals("New Name", user.displayName)
        assertEquals("j13.new@example.com", user.email)
        assertEquals("file:///sdcard/me.png", user.photoUrl.toString())
        // The signed-in user already holds the new values, but the backend copy answers on the
        // app's IO threads. This polls the comment lookup for up to 10 000 ms, idling the main
        // looper between tries; if time runs out, the assertions below fail.
        runMainThread(10_000) { author().userName == "New Name" }
        assertEquals("New Name", author().userName)
        assertEquals("file:///sdcard/me.png", author().userPhoto)
    }

    @Test
    fun aWrongPasswordOrAnEmailInUseSavesNoEdit() {
        // This account only holds the email used below as the taken one; the second sign-up makes
        // j13b the current user.
        signedIn("j13-taken@example.com", "Taken")
        val user = signedIn("j13b@example.com", "Kept")
        val (activity, edit) = openEditor()
        edit.binding.thirdInput.setText("Changed")
        edit.binding.firstInput.setText("wrong12")
        edit.binding.submitButton.performClick()
        idle()
        assertEquals("Kept", user.displayName)
        // Nothing was saved, and the error sits on the password field rather than on the name.
        assertEquals(activity.getString(R.string.error_wrong_password), edit.binding.firstInput.error)
        // thirdInput still reads "Changed", so this try asks for a name change and an email change
        // together, and neither may be saved.
        edit.binding.secondInput.setText("j13-taken@example.com")
        edit.binding.firstInput.setText("secret1")
        edit.binding.submitButton.performClick()
        idle()
        assertEquals("Kept" to "j13b@example.com", user.displayName to user.email)
        // The email field shows the auth layer's own message for a taken address.
        assertEquals("The email address is already in use by another account.", edit.binding.secondInput.error)
    }

    @Test
    fun anAccountWithNoNameOrPhotoOpensItsProfileAndItsEditReachesTheBackend() {
        auth.signOut()
        // Signed out, the profile still opens and shows an empty name.
        assertEquals("", openProfile().second.mNameText.text.toString())
        auth.createUserWithEmailAndPassword("j13e@example.com", "secret1")
        val user = auth.currentUser!!
        // The backend account holds only the user id, with no name, email or photo.
        ApiClient.getService().registerUser(mapOf("user_id" to user.uid)).blockingFirst()
        val author = TestServices.postedComment(user.uid, "No name yet")
        assertEquals("", openProfile().second.mNameText.text.toString())
        val edit = openEditor().second
        edit.binding.thirdInput.setText("Named")
        edit.binding.secondInput.setText("j13e@example.com")
        edit.binding.firstInput.setText("secret1")
        edit.binding.submitButton.performClick()
        idle()
        runMainThread { author().userName == "Named" }
        // No photo was picked, so the backend's author photo is expected as an empty string next
        // to the new name.
        assertEquals("Named" to "", author().userName to author().userPhoto)
    }

    @Test
    fun theMainScreenRegistersAnAccountWithNoPhoto() {
        val user = signedIn("j13f@example.com", "No Photo")
        val author = TestServices.postedComment(user.uid, "Hello")
        // Only building MainActivity is expected to sync the signed-in account to the backend;
        // nothing in this test registers it.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runMainThread { author().userName == "No Photo" }
        assertEquals("No Photo", author().userName)
    }

    @Test
    fun thePasswordChangesToTheConfirmedNewOne() {
        signedIn("j13c@example.com", "Pass")
        val (activity, form) = openPasswordForm()
        // secondInput is the current password, thirdInput the new one and firstInput its
        // confirmation, as the checks in the next test show.
        form.secondInput.setText("secret1")
        form.thirdInput.setText("secret2")
        form.firstInput.setText("secret2")
        form.submitButton.performClick()
        idle()
        assertEquals(activity.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast())
        // Signing in again with secret2 proves that the change reached the account, not only that
        // the toast appeared.
        auth.signOut()
        auth.signInWithEmailAndPassword("j13c@example.com", "secret2")
        assertEquals("j13c@example.com", auth.currentUser?.email)
    }

    @Test
    fun thePasswordFormChecksTheConfirmationAndTheCurrentPassword() {
        signedIn("j13d@example.com", "Checks")
        val (activity, form) = openPasswordForm()
        form.secondInput.setText("secret1")
        form.thirdInput.setText("secret2")
        form.submitButton.performClick()
        // There is no idle() before this check: the empty-confirmation and mismatch errors are set
        // during the click itself.
        assertEquals(activity.getString(R.string.error_password_empty), form.firstInput.error)
        form.firstInput.setText("secret3")
        form.submitButton.performClick()
        assertEquals(activity.getString(R.string.error_passwords_differ), form.thirdInput.error)

        // The new password and its confirmation now agree, so only the wrong current password can
        // block the change.
        form.secondInput.setText("wrong12")
        form.firstInput.setText("secret2")
        form.submitButton.performClick()
        idle()
        assertEquals(activity.getString(R.string.error_wrong_password), form.secondInput.error)
        // There is no toast, and the old password still signs in, so the failed try left the
        // password as it was.
        assertNull(ShadowToast.getLatestToast())
        auth.signOut()
        auth.signInWithEmailAndPassword("j13d@example.com", "secret1")
        assertTrue(auth.currentUser != null)
    }
}
