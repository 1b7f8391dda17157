package app.ui2

import android.view.View
import android.widget.EditText
import com.dallelia.ahlyringtones.R
import com.google.android.material.datepicker.c_2

/**
 * target's type depends on action: 0 needs a NewsDetailFragment, any other value an Array of
 * EditText. A mismatch throws ClassCastException.
 */
class InputFocusListener(private val target: Any, val action: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (action) {
            0 -> {
                val fragment = target as NewsDetailFragment
                // The focus state is stored before the icon is swapped.
                fragment.commentEnabled = hasFocus
                if (hasFocus) {
                    fragment.binding.sendButton.setImageResource(R.drawable.ic_admob_premium)
                } else {
                    fragment.binding.sendButton.setImageResource(R.drawable.ic_premium)
                }
            }
            else -> c_2.a(target as kotlin.Array<EditText>, v, hasFocus)
        }
    }
}
