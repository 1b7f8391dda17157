/*
 * Binding for a news detail layout with twelve mapped views and no binding expressions. It hands
 * the views to its superclass and keeps a one-bit flag that only says a rebind was requested.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

public final class FragmentNewsDetailsBindingImpl extends FragmentNewsDetailsBinding {
    
    /**
     * Twelve layout view ids, mapped in order to binding slots 1 to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        _sparseIntArray.put(2131296844, 1);
        _sparseIntArray.put(2131296593, 2);
        _sparseIntArray.put(2131296760, 3);
        _sparseIntArray.put(2131296735, 4);
        _sparseIntArray.put(2131296686, 5);
        _sparseIntArray.put(2131296684, 6);
        _sparseIntArray.put(2131296683, 7);
        _sparseIntArray.put(2131296798, 8);
        _sparseIntArray.put(2131296343, 9);
        _sparseIntArray.put(2131296750, 10);
        _sparseIntArray.put(2131296418, 11);
        _sparseIntArray.put(2131296419, 12);
        sViewsWithIds = _sparseIntArray;
    }
    
    /**
     * 0 until invalidateAll, because the constructor schedules no pass.
     */
    public long mDirtyFlags;
    
    public FragmentNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root_, ImageButton closeButton, EditText searchText, ImageButton imageView, ImageView imageView0, TextView badgeView, ImageView imageView1, TextView hintText, Button actionButton, TextView subtitleTextView, ImageButton menuButton, SwipeRefreshLayout swipeRefreshLayout) {
        // The root and eleven views go to the superclass unchanged, in parameter order.
        super(bindingComponent, root_, closeButton, searchText, imageView, imageView0, badgeView, imageView1, hintText, actionButton, subtitleTextView, menuButton, swipeRefreshLayout);
    }
    @Override
    public final void executeBindings() {
        // Clears the flag; no view is updated.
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
            // Sets the one bit and requests a pass, so hasPendingBindings answers true until it
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        // Nothing is observed, so this is false for any field.
        return false;
    }
}
