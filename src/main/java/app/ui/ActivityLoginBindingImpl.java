/*
 * A binding for a layout with a title and a frame and no variables. Its only state is a dirty
 * flag: invalidateAll sets it to 1 and schedules a rebind, executeBindings sets it back to 0, and
 * hasPendingBindings reports true only in between.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds nothing dynamic: executeBindings() clears the flags, and onFieldChange() returns false for every field.
 */
public final class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Maps a layout view id to that view's index among the binding's views; filled once by the
     * static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Three ids are registered, but the constructor takes only two views.
        sViewsWithIds.put(R.id.groupName, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.containerFrame, 3);
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleText, FrameLayout frameLayout) {
        super(bindingComponent, root, titleText, frameLayout);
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
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released, with the flag already set, so the scheduled pass
        // finds work pending.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id reaches the default branch, so no observed change ever asks for a
        // rebind.
        boolean result;
        switch (localFieldId) {
            default:
                result = false;
                break;
        }
        return result;
    }
}
