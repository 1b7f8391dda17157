/*
 * Tracks one dirty bit in mDirtyFlags under the instance lock. invalidateAll sets it and asks for
 * a rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * it.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binds nothing: executeBindings() clears the flags, invalidateAll() sets flag 1, and onFieldChange() never handles a field.
 */
public final class FragmentRingtonesBindingImpl extends FragmentRingtonesBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings returns false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        // The refresh layout takes index 1 and the list index 2, the same order as
        // FragmentResourceNewsBindingImpl.
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.altListView, 2);
    }

    public FragmentRingtonesBindingImpl(View root, RecyclerView listView, SwipeRefreshLayout refreshLayout, DataBindingComponent dataBindingComponent) {
        super(root, listView, refreshLayout, dataBindingComponent);
    }

    @Override
    public final void executeBindings() {
        // Taking the same lock as hasPendingBindings and invalidateAll makes a flag set on another
        // thread visible here.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the flag is set and outside the lock, so the pass it schedules finds the
        // flag already raised.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // With only a default branch, every localFieldId yields false, which matches the field
        // count of 0 given to the base.
        switch (localFieldId) {
            default:
                result = false;
                break;
        }
        return result;
    }
}
