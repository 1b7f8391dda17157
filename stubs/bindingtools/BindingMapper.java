/*
 * A shrunk name of androidx.databinding.DataBindingUtil (stand-in in stubs/androidx/databinding): setContentView sets a
 * data-bound layout as the activity's content and returns its binding.
 */
package bindingtools;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class BindingMapper {

    private BindingMapper() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
