// Stand-in: material's date-selector focus lambda under its shrunk name, as app/ui2/InputFocusListener (library code)
// calls it: when none of the fields has the focus any more, the keyboard goes away.
package com.google.android.material.datepicker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object c_2 {
    fun a(fields: Array<EditText>, view: View, hasFocus: Boolean) {
        if (fields.any { it.hasFocus() }) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
