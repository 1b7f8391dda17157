/*
 * A shrunk name of androidx.databinding.ViewDataBinding (stand-in in stubs/androidx/databinding) that some of the app's
 * bindings extend.
 */
package binding;

import android.view.View;

import h1.i_2;

public abstract class BaseBinding extends i_2 {

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
