package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds no views. FrameOnlyBinding passes null, the root and a field count straight through.
 */
public abstract class ViewBaseBinding extends ViewDataBinding {

    public ViewBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
