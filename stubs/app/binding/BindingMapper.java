/*
 * A shrunk name of androidx.databinding.DataBindingUtil (stand-in in stubs/androidx/databinding) through which the app
 * reaches the data-binding mapper itself: mapper.b(layoutId, root) builds the binding of an inflated layout.
 */
package app.binding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.MergedDataBinderMapper;

public final class BindingMapper {

    public static final DataBinderMapper mapper = new MergedDataBinderMapper();

    private BindingMapper() {
    }
}
