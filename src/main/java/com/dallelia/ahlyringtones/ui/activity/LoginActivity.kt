package com.dallelia.ahlyringtones.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.ui.ActivityLoginBinding
import com.google.firebase.auth.FirebaseAuth
import com.dallelia.ahlyringtones.R
import com.dallelia.ahlyringtones.ui.MainActivity
import app.ui.listeners.DialogClickListener
import app.ui2.LoginFragment

/**
 * description: To show the load the screen where we show users their login page.
 */
class LoginActivity : AppCompatActivity(R.layout.activity_login) {

    lateinit var binding: ActivityLoginBinding
    lateinit var mAuth: FirebaseAuth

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance()
        binding.titleText.typeface = Typeface.createFromAsset(assets, "fonts/HelveticaNeueLT_W20_55_Roman.ttf")
        // A new fragment has no tag before it is added, so fragment.tag is null here.
        supportFragmentManager.commit {
            val fragment: Fragment = LoginFragment()
            add(R.id.main_container, fragment, fragment.tag)
            addToBackStack(null)
        }
    }

    /**
     * description: Here we ask the user to confirm before exiting the application.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.general_exit)
        builder.setMessage(R.string.general_exit_question)
        builder.setNegativeButton(android.R.string.no, null)
        // Only the positive answer gets a listener. The negative button just closes the dialog.
        builder.setPositiveButton(android.R.string.yes, DialogClickListener(this, 1))
        builder.create().show()
    }

    /**
     * descriptions: Called when the Activity becomes visible. This is the last method that
     * is called before Activity becomes visible. Here we check whether firebase user is
     * currently logged in or not if logged in, then only we will display the Main Activity.
     */
    public override fun onStart() {
        // This runs every time the activity becomes visible, so returning here after signing in
        // also moves on to MainActivity.
        super.onStart()
        // Check if user is signed in (non-null) and update UI accordingly.
        val currentUser = mAuth.currentUser
        if (currentUser != null) {
            // finish removes the login screen, so back from MainActivity does not return to it.
            finish()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    /**
     * descriptions: Called when a started activity returns a result. Here we pass the
     * result on to the fragment in our container.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The result goes to whichever fragment is in main_container. If there is none, it is
        // dropped.
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent)
        }
    }

}
