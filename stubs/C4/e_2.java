/*
 * The shrunk name of androidx.databinding.ViewDataBinding.IncludedLayouts (stand-in in stubs/androidx/databinding).
 * M sets the includes of the layout's root (binding index 0), the only view that has includes in this app.
 */
package C4;

import androidx.databinding.ViewDataBinding;

public class e_2 extends ViewDataBinding.IncludedLayouts {

    public e_2(int bindingCount) {
        super(bindingCount);
    }

    public void M(String[] layouts, int[] indexes, int[] layoutIds) {
        setIncludes(0, layouts, indexes, layoutIds);
    }
}
