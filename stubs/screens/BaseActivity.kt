// The app's name for AppCompat's AppCompatActivity, the base of its activities (also j.l_2).
package screens

typealias BaseActivity = androidx.appcompat.app.AppCompatActivity
