package com.dallelia.ahlyringtones

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import app.ui.FragmentProfileBinding
import app.ui2.LoginFragment
import app.ui2.EmailLoginFragment
import app.ui2.ResetPasswordFragment
import app.ui2.SignUpFragment
import com.dallelia.ahlyringtones.TestServices.runMainThread
import com.dallelia.ahlyringtones.ui.MainActivity
import com.dallelia.ahlyringtones.ui.activity.LoginActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Base64

/** The login screen and the screens it leads to, from LoginActivity as the splash screen opens it. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Every test reads the signed-in state from this shared instance.
     */
    private val auth = FirebaseAuth.getInstance()

    /**
     * Signing out before each test keeps a user left over from an earlier test from making a
     * failed login look like a success.
     */
    @Before
    fun nobodySignedIn() = auth.signOut()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestServices.backend
        }
    }

    /**
     * Creates the account, then signs out, so the test's login has to go through the screen.
     */
    private fun account(email: String, password: String) {
        auth.createUserWithEmailAndPassword(email, password)
        auth.signOut()
    }

    /**
     * Runs everything queued on the main looper, such as fragment transactions and task callbacks
     * posted after a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume, so its first fragment already
     * sits in main_container.
     */
    private fun start(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Tests cast this result to the screen they expect, so landing on the wrong screen fails with
     * a ClassCastException.
     */
    private fun LoginActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)

    /** LoginActivity, then the e-mail login that the first screen's link opens. */
    private fun emailLogin(): Pair<LoginActivity, EmailLoginFragment> {
        // On LoginFragment, titleText is the link to the e-mail login. Its fragment transaction is
        // applied only by the idle() that follows.
        val activity = start()
        (activity.shown() as LoginFragment).binding.titleText.performClick()
        idle()
        return activity to activity.shown() as EmailLoginFragment
    }

    /** The e-mail login sent with [email] and [password]. */
    private fun logIn(email: String, password: String): Pair<LoginActivity, EmailLoginFragment> {
        val (activity, login) = emailLogin()
        login.binding.emailField.setText(email)
        login.binding.passwordField.setText(password)
        // The click runs validation first. The FirebaseAuth sign-in answers later, and idle()
        // delivers that answer before the caller checks the result.
        login.binding.signInButton.performClick()
        idle()
        return activity to login
    }

    /**
     * Success means LoginActivity is finishing and its next recorded start is MainActivity.
     * nextStartedActivity takes the intent off Robolectric's queue.
     */
    private fun LoginActivity.openedMainScreen() =
        isFinishing && shadowOf(this).nextStartedActivity?.component?.className == MainActivity::class.java.name

    /** LoginActivity, its sign-up screen that the first screen's link opens, and the form sent. */
    private fun signUp(name: String, email: String, password: String): LoginActivity {
        val activity = start()
        (activity.shown() as LoginFragment).binding.bodyText.performClick()
        idle()
        val signUp = activity.shown() as SignUpFragment
        signUp.binding.nameInput.setText(name)
        signUp.binding.emailInput.setText(email)
        // The password goes into mNoteInput.
        signUp.binding.mNoteInput.setText(password)
        signUp.binding.mSubmitButton.performClick()
        idle()
        return activity
    }

    @Test
    fun emailLoginOpensTheMainScreen() {
        account("member@example.com", "secret1")
        val (activity, _) = logIn("member@example.com", "secret1")
        assertEquals("member@example.com", auth.currentUser?.email)
        assertTrue(activity.openedMainScreen())
    }

    @Test
    fun emailLoginChecksEachFieldInTurn() {
        // Fields are checked one at a time, each against the first rule it breaks. An empty email
        // gives the required error and "fan@" the invalid error. A valid email with an empty
        // password gives the password-required error, and the five-character "12345" gives the
        // too-short error.
        val (activity, login) = emailLogin()
        val b = login.binding
        fun errorAfterClick(field: android.widget.EditText): CharSequence? {
            // Both errors are cleared first, so each result comes only from the latest click.
            b.emailField.error = null
            b.passwordField.error = null
            b.signInButton.performClick()
            return field.error
        }
        assertEquals(activity.getString(R.string.error_email_required), errorAfterClick(b.emailField))
        b.emailField.setText("fan@")
        assertEquals(activity.getString(R.string.error_invalid_email), errorAfterClick(b.emailField))
        b.emailField.setText("fan@example.com")
        assertEquals(activity.getString(R.string.error_password_required), errorAfterClick(b.passwordField))
        b.passwordField.setText("12345")
        assertEquals(activity.getString(R.string.error_password_short), errorAfterClick(b.passwordField))
        idle()
        // No attempt got past validation, so after idling nobody is signed in.
        assertNull(auth.currentUser)
    }

    @Test
    fun aWrongPasswordMarksThePasswordField() {
        account("j2b@example.com", "secret1")
        val (activity, login) = logIn("j2b@example.com", "secret2")
        // A wrong password is reported on the password field. Nobody is signed in and the screen
        // stays open.
        assertEquals(activity.getString(R.string.error_wrong_password), login.binding.passwordField.error)
        assertNull(auth.currentUser)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun googleSignInWithoutPlayServicesEndsInItsFailurePath() {
        val activity = start()
        val social = activity.shown() as LoginFragment
        social.binding.actionButton.performClick()
        // The Google button starts an activity for result. Robolectric records the request instead
        // of running it, and a null here would mean no request was made.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        // No Google account can be chosen here: the sign-in activity answers with nothing.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertNull(auth.currentUser)
        // assertSame shows that no fragment transaction replaced the LoginFragment instance.
        assertSame(social, activity.shown())
        assertFalse(activity.isFinishing)
    }

    /** A Google ID token: a JWT whose middle part holds [claims]. */
    private fun googleToken(claims: String) = listOf("{\"alg\":\"RS256\"}", claims, "signature")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    /** LoginActivity's Google button, answered by the sign-in activity with an account that holds [idToken]. */
    private fun googleSignIn(idToken: String): LoginActivity {
        val activity = start()
        (activity.shown() as LoginFragment).binding.actionButton.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The account carries idToken. Its name and photo match the claims that the profile test
        // later reads back.
        val account = GoogleSignInAccount.zaa("1090", idToken, "google.fan@example.com", "Google Fan", null, null,
            Uri.parse("file:///sdcard/fan.png"), 0L, "1090", emptySet<Scope>())
        // RESULT_OK, together with the account and a success status in the result intent, sends
        // the activity down its success path, which signs in to FirebaseAuth with idToken.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        idle()
        return activity
    }

    @Test
    fun googleSignInOpensTheMainScreenWithTheGoogleAccountsProfile() {
        // The claims are left without a closing brace so each sign-in can finish them differently.
        // The first closes them at once; the second adds iat 2, which gives a different token for
        // the same sub.
        val claims = "{\"sub\":\"1090\",\"email\":\"google.fan@example.com\",\"name\":\"Google Fan\",\"picture\":\"file:///sdcard/fan.png\""
        assertTrue(googleSignIn(googleToken("$claims}")).openedMainScreen())
        val user = auth.currentUser!!
        // The main screen registers the account on the backend: its comment shows the name and photo.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // postedComment returns a reader for the author the backend records for this user.
        // runMainThread idles until MainActivity's registration has stored the name.
        val author = TestServices.postedComment(user.uid, "From Google")
        runMainThread { author().userName == "Google Fan" }
        assertEquals("Google Fan" to "file:///sdcard/fan.png", author().userName to author().userPhoto)
        shadowOf(main).clickMenuItem(R.id.profile)
        idle()
        // The profile fragment's root carries its FragmentProfileBinding under the dataBinding
        // tag, and mNameText shows the account's display name.
        val profile = main.supportFragmentManager.findFragmentById(R.id.main_container)!!.requireView()
        assertEquals("Google Fan", (profile.getTag(R.id.dataBinding) as FragmentProfileBinding).mNameText.text.toString())
        // The same Google user with another token signs in to the same account.
        auth.signOut()
        googleSignIn(googleToken("$claims,\"iat\":2}"))
        // The second token carries the same sub, so FirebaseAuth must return the same uid.
        assertEquals(user.uid, auth.currentUser?.uid)
    }

    @Test
    fun signUpNamesTheNewAccountAndOpensTheMainScreen() {
        val activity = signUp("Ahly Fan", "new.fan@example.com", "secret1")
        // The name typed into the form becomes the new user's display name, and a sign_up_done
        // toast confirms it.
        assertEquals("Ahly Fan", auth.currentUser?.displayName)
        assertEquals(activity.getString(R.string.sign_up_done), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.openedMainScreen())
    }

    @Test
    fun signUpWithAnEmailInUseSaysWhyAndStays() {
        account("j4b@example.com", "secret1")
        val activity = signUp("Second", "j4b@example.com", "secret2")
        // An address already in use leaves nobody signed in. The toast only has to start with
        // auth_failed, since more text may follow.
        assertNull(auth.currentUser)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.auth_failed)))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun resetPasswordMailsAnAccountAndRefusesAnUnknownAddress() {
        account("reset@example.com", "secret1")
        val (activity, login) = emailLogin()
        login.binding.resetPasswordButton.performClick()
        idle()
        val reset = activity.shown() as ResetPasswordFragment
        // An empty address is refused before any request is sent, so its error is set without
        // idling.
        reset.binding.submitButton.performClick()
        assertEquals(activity.getString(R.string.email), reset.binding.queryInput.error)

        reset.binding.queryInput.setText("nobody@example.com")
        reset.binding.submitButton.performClick()
        idle()
        // An address with no account produces the reset_failed toast.
        assertEquals(activity.getString(R.string.reset_failed), ShadowToast.getTextOfLatestToast())

        reset.binding.queryInput.setText("reset@example.com")
        reset.binding.submitButton.performClick()
        idle()
        // A known address produces the reset_link_sent toast.
        assertEquals(activity.getString(R.string.reset_link_sent), ShadowToast.getTextOfLatestToast())

        // Closing the reset screen returns to the e-mail login.
        reset.binding.closeButton.performClick()
        idle()
        assertTrue(activity.shown() is EmailLoginFragment)
    }

    @Test
    fun backOnTheLoginScreenAsksBeforeLeaving() {
        val activity = start()
        val first = activity.shown()
        // The back key reaches the activity's onBackPressed.
        activity.onBackPressed()
        idle()
        // The question shows as a dialog, and only the answer decides whether the screen leaves.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Nothing happens before the answer: the login screen stays.
        assertSame(first, activity.shown())
        assertFalse(activity.isFinishing)
    }
}
