/*
 * Concrete binding whose four views are handed in by the caller rather than looked up; its only
 * state is a dirty flag that records whether a binding pass is pending.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Search layout with nothing to bind: executeBindings() only clears the flags, and onFieldChange() reports every field
 * change as unhandled.
 */
public final class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

    /**
     * Four ids map to binding indices 1 to 4; this class does not read the table itself, since its
     * views arrive as constructor arguments.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero because the constructor does not call invalidateAll(), so
     * hasPendingBindings() stays false until something invalidates.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.resetTitle, 2);
        sViewsWithIds.put(R.id.resetEmailInput, 3);
        sViewsWithIds.put(R.id.resetSubmit, 4);
    }

    public FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton closeButton, TextView titleText, EditText queryInput, Button submitButton) {
        super(bindingComponent, root, closeButton, titleText, queryInput, submitButton);
    }

    @Override
    public final void executeBindings() {
        // The lock matches the one in invalidateAll() and hasPendingBindings(), so two threads
        // never read and write the flag word at once.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    /**
     * Flag 1 keeps hasPendingBindings() true until the next executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks for a pass to be scheduled; that pass's executeBindings() clears the flag again.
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
