// Another name of AppCompat's AppCompatActivity (see screens.BaseActivity), under its shrunk name.
package j

typealias l_2 = androidx.appcompat.app.AppCompatActivity
