/*
 * The shrunk name of androidx.databinding.ViewDataBinding (stand-in in stubs/androidx/databinding) under which the app's
 * mapper returns every binding and the h1 bindings extend it.
 */
package h1;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class i_2 extends ViewDataBinding {

    protected i_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
