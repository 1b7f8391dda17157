/*
 * Stand-in for androidx.databinding.DataBinderMapper (the data-binding runtime is not served), under the member names the
 * app's DataBinderMapperImpl overrides: a() lists the mappers this one depends on, b(layoutId, root) builds the binding of
 * an inflated layout (null for a layout it does not know), c(roots, layoutId) the binding of a layout with several roots.
 * The shrunk name h1.b_2 extends it.
 */
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {

    public abstract List<? extends DataBinderMapper> a();

    public abstract ViewDataBinding b(int layoutId, View root);

    public abstract ViewDataBinding c(View[] roots, int layoutId);
}
