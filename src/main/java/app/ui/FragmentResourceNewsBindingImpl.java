/*
 * Concrete binding for a refreshable list layout built from views the caller already holds; it
 * keeps only a dirty flag that invalidateAll() raises and executeBindings() clears.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

/**
 * No expressions are bound: executeBindings() only clears the flags, and onFieldChange() returns false for every field id.
 */
public final class FragmentResourceNewsBindingImpl extends FragmentResourceNewsBinding {

    /**
     * Maps the refresh layout and list ids to indices 1 and 2; the constructor takes views
     * directly and does not read this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero, so no pass is pending until invalidateAll() is called.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.listView, 2);
    }

    public FragmentResourceNewsBindingImpl(View root, RecyclerView listView, SwipeRefreshLayout refreshLayout, DataBindingComponent dataBindingComponent) {
        // Arguments are forwarded unchanged, root first and binding component last, matching the
        // base constructor.
        super(root, listView, refreshLayout, dataBindingComponent);
    }

    @Override
    public final void executeBindings() {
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
            // Any nonzero value marks work, since hasPendingBindings() only compares against zero.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            default:
                result = false;
                break;
        }
        return result;
    }
}
