/*
 * Stand-in for androidx.databinding.DataBinderMapper (the data-binding runtime is not served): collectDependencies lists
 * the mappers this one depends on, getDataBinder(root, layoutId) builds the binding of an inflated layout (null for a
 * layout it does not know), getDataBinder(roots, layoutId) the binding of a layout with several roots. The app passes
 * no binding component, so these take none.
 */
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {

    public abstract List<? extends DataBinderMapper> collectDependencies();

    public abstract ViewDataBinding getDataBinder(View root, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] roots, int layoutId);
}
