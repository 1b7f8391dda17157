package app.ui2

import android.view.View
import android.widget.EditText
import com.dallelia.ahlyringtones.R
import com.google.android.material.datepicker.c_2

/**
 * target's type depends on action: 0 needs an AdFragmentState, any other value an Array of
 * EditText. A mismatch throws ClassCastException.
 */
class InputFocusListener(private val target: Any, val action: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (action) {
            0 -> {
                val adFragmentState = target as AdFragmentState
                // The focus state is stored before the icon is swapped.
                adFragmentState.hasFocus = hasFocus
                if (hasFocus) {
                    adFragmentState.binding.sendButton.setImageResource(R.drawable.ic_admob_premium)
                } else {
                    adFragmentState.binding.sendButton.setImageResource(R.drawable.ic_premium)
                }
            }
            else -> c_2.a(target as kotlin.Array<EditText>, v, hasFocus)
        }
    }
}
