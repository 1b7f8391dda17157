/*
 * Concrete binding for a layout with four views handed in by the caller; a single dirty flag
 * records whether a binding pass is pending.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * No expressions are bound: executeBindings() only clears the flags, and onFieldChange() ignores every field.
 */
public final class FragmentSocialLoginBindingImpl extends FragmentSocialLoginBinding {

    /**
     * Four ids map to indices 1 to 4; because the constructor takes the views directly, this table
     * is not read here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero because the constructor does not call invalidateAll(), so
     * hasPendingBindings() is false until something invalidates.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.googleSignInButton, 1);
        sViewsWithIds.put(R.id.emailSignInLink, 2);
        sViewsWithIds.put(R.id.signUpLink, 3);
        sViewsWithIds.put(R.id.loginFooter, 4);
    }

    public FragmentSocialLoginBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleText, Button actionButton, TextView bodyText, TextView footerText) {
        // Arguments are forwarded unchanged, in the same order the base constructor takes them.
        super(bindingComponent, root, titleText, actionButton, bodyText, footerText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The locked write pairs with the locked read in hasPendingBindings(), so the two
            // never interleave on the flag.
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

    /**
     * Flag 1 keeps hasPendingBindings() true until the next executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The pass this schedules runs executeBindings(), which clears the flag again.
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
