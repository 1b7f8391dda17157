/*
 * Stand-in for the mapper of the data-binding adapters library (not served). That library has no data-bound layouts of
 * its own, so it knows no layout and depends on no other mapper.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    @Override
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] roots, int layoutId) {
        return null;
    }
}
