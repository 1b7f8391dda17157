/*
 * Backs a single-image card on top of ThumbnailBaseBinding and binds no data: invalidateAll raises
 * its single dirty bit and requests a rebind, and executeBindings only clears it again.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public final class ThumbnailCardBinding extends app.ui.ThumbnailBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // One view id, mapped to slot 1.
        sViewsWithIds.put(2131296557, 1);
    }

    public ThumbnailCardBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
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
        // Returning false for every id means no change on any object ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
