/*
 * Binding for a layout with a recycler view inside a swipe-refresh layout and no binding
 * expressions; its flag only records that a rebind was requested.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

public final class FragmentCategoryImagesBindingImpl extends FragmentCategoryImagesBinding {
    
    /**
     * Maps two layout view ids to binding slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        _sparseIntArray.put(2131296844, 1);
        _sparseIntArray.put(2131296560, 2);
        sViewsWithIds = _sparseIntArray;
    }
    
    public long mDirtyFlags;
    
    public FragmentCategoryImagesBindingImpl(View root_, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, DataBindingComponent bindingComponent) {
        super(root_, recyclerView, swipeRefreshLayout, bindingComponent);
    }
    @Override
    public final void executeBindings() {
        // Nothing to apply, so a pass only clears the pending bit set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag; hasPendingBindings stays true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        // No observed fields, so every change is ignored.
        return false;
    }
}
