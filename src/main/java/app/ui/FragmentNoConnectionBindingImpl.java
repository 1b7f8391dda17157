/*
 * Binding for a no-connection layout: it maps the root FrameLayout, a swipe-refresh layout and an
 * image, clears the root's binding tag, and requests one pass that binds nothing. Its single dirty
 * bit only records that a rebind is pending.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public final class FragmentNoConnectionBindingImpl extends FragmentNoConnectionBinding {
    
    /**
     * Keys are view ids, values the binding slots they fill.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        _sparseIntArray.put(2131296844, 1);
        _sparseIntArray.put(2131296688, 2);
        sViewsWithIds = _sparseIntArray;
    }
    
    /**
     * All bits are set by the initializer; the constructor's invalidateAll replaces this with 0x1.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout rootLayout;
    
    public FragmentNoConnectionBindingImpl(View root_) {
        // 3 slots: 0 is the root FrameLayout, and 1 and 2 come from sViewsWithIds as the refresh layout
        // and the image.
        this(root_, ViewDataBinding.mapBindings(root_, 3, null, sViewsWithIds));
    }

    private FragmentNoConnectionBindingImpl(View root_, Object[] bindings) {
        // Casts depend on the slot order from sViewsWithIds. Changing a view's type or index without
        // updating here fails with ClassCastException.
        super(null, root_, (ImageView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it; setRootTag then tags root_ with
        // this binding so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound; the pass just clears the pending bit.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        // No observed fields, so this returns false.
        return false;
    }
}
