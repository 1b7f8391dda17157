/*
 * Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime (not served): inflates a data-bound
 * layout, or sets it as an activity's content, and returns the binding that the app's mapper builds over it (null for a
 * layout without one). The shrunk names binding.BindingMapper, bindings.BindingMapper, bindingtools.BindingMapper,
 * app.binding.BindingMapper and h1.d_2 hand on to it.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final DataBinderMapper MAPPER = new MergedDataBinderMapper();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        int before = attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // attached, inflate returns the parent: the layout's root is the child it added
        View root = attachToParent ? parent.getChildAt(before) : view;
        return (T) bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    static ViewDataBinding bind(View root, int layoutId) {
        return MAPPER.b(layoutId, root);
    }
}
