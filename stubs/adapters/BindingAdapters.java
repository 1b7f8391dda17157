/*
 * A shrunk name of androidx.databinding.adapters.TextViewBindingAdapter (stand-in in stubs/androidx/databinding/adapters):
 * the bindings set their texts through its setText.
 */
package adapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BindingAdapters extends TextViewBindingAdapter {
}
