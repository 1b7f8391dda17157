package app.ui;

import android.view.View;

import h1.i_2;

/**
 * Adds no views. FrameOnlyBinding passes null, the root and a field count straight through.
 */
public abstract class ViewBaseBinding extends i_2 {

    public ViewBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
