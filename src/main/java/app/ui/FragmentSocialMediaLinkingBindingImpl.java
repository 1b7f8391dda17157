/*
 * Concrete binding that finds its own views by mapping the root view once, keeps the frame layout
 * found at index 0 and binds no expressions. A single dirty flag, set by invalidateAll() and
 * cleared by executeBindings(), drives hasPendingBindings(), and onFieldChange() reports every
 * field as unhandled.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class FragmentSocialMediaLinkingBindingImpl extends FragmentSocialMediaLinkingBinding {

    public final FrameLayout rootLayout;

    /**
     * Four ids land at indices 1 to 4; with the root at index 0, the 5 passed to mapBindings
     * covers indices 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loadingSpinCircular, 1);
        sViewsWithIds.put(R.id.loadingMessageCircular, 2);
        sViewsWithIds.put(R.id.loadingSpinHorizontal, 3);
        sViewsWithIds.put(R.id.loadingMessageHorizontal, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll() call overwrites the value with 1.
     */
    public long mDirtyFlags = -1;

    public FragmentSocialMediaLinkingBindingImpl(View view) {
        // mapBindings collects the views into an array once, so the private constructor only casts
        // entries.
        this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    // Takes the views collected once from the layout root.
    private FragmentSocialMediaLinkingBindingImpl(View view, Object[] bindings) {
        // Zero local fields are declared, so no observed value can trigger onFieldChange().
        super(null, view, 0);

        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapBindings has collected the views, then setRootTag()
        // ties this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass, so hasPendingBindings() stays true until it runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
