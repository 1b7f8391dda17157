/*
 * A shrunk name of androidx.databinding.adapters.TextViewBindingAdapter (stand-in in stubs/androidx/databinding/adapters):
 * the bindings set their texts through its setText.
 */
package adapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BindingAdapters extends TextViewBindingAdapter {
}
