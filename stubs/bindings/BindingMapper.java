/*
 * A shrunk name of androidx.databinding.DataBindingUtil (stand-in in stubs/androidx/databinding): inflate inflates a
 * data-bound layout into parent, without attaching it, and returns its binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class BindingMapper {

    private BindingMapper() {
    }

    public static <T extends ViewDataBinding> T inflate(ViewGroup parent, LayoutInflater inflater, int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
