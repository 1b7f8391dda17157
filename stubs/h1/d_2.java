/*
 * A shrunk name of androidx.databinding.DataBindingUtil (stand-in in stubs/androidx/databinding): b inflates a data-bound
 * layout into parent, without attaching it, and returns its binding.
 */
package h1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class d_2 {

    private d_2() {
    }

    public static ViewDataBinding b(ViewGroup parent, LayoutInflater inflater, int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
