/*
 * A shrunk name of androidx.databinding.adapters.TextViewBindingAdapter (stand-in in stubs/androidx/databinding/adapters):
 * C is its setText.
 */
package a;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class a_2 extends TextViewBindingAdapter {

    public static void C(TextView view, CharSequence text) {
        setText(view, text);
    }
}
