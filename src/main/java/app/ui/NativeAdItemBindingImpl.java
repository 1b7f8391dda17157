/*
 * Backs an ad card that binds no data. Its dirty mask has a single bit, raised by invalidateAll
 * and cleared by executeBindings, so hasPendingBindings reports true from an invalidateAll until
 * the next pass.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public final class NativeAdItemBindingImpl extends app.ui.NativeAdItemBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {

        sViewsWithIds = new SparseIntArray();
        // Maps two view ids to slots 1 and 2.
        sViewsWithIds.put(2131296767, 1);
        sViewsWithIds.put(2131296336, 2);
    }

    public NativeAdItemBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
                            CardView cardView) {
        super(bindingComponent, root, frameLayout, cardView);
        this.boundView = cardView;
    }

    /** The root card, under the name the mapper reads. */
    public final CardView boundView;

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
        // No model is observed, so reported changes never mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag reset remains, because there are no views to write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
