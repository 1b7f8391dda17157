// The invented name under which app/compat/ApiCompat (library code) names appcompat's AppCompatTextView.
package androidx.appcompat.widget

typealias o0_2 = AppCompatTextView
