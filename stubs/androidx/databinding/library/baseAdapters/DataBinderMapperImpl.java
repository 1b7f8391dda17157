/*
 * Stand-in for the mapper of the data-binding adapters library (not served). That library has no data-bound layouts of
 * its own, so it knows no layout and depends on no other mapper.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import h1.b_2;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends b_2 {

    @Override
    public List<b_2> a() {
        return Collections.emptyList();
    }

    @Override
    public ViewDataBinding b(int layoutId, View root) {
        return null;
    }

    @Override
    public ViewDataBinding c(View[] roots, int layoutId) {
        return null;
    }
}
