/*
 * Backs the refreshable list layout with no bound expressions: a one-bit dirty mask is raised by
 * invalidateAll and cleared by executeBindings, which writes nothing.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public final class SwipeRecyclerListBinding extends app.ui.SwipeRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps two view ids to slots 1 and 2.
        sViewsWithIds.put(2131296844, 1);
        sViewsWithIds.put(2131296916, 2);
    }

    public SwipeRecyclerListBinding(View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                                    DataBindingComponent bindingComponent) {
        // No invalidateAll here, so hasPendingBindings stays false until one is called.
        super(root, recyclerView, refreshLayout, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        // Nothing is observed, so no reported change marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
