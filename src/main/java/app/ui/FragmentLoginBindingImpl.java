/*
 * Login form binding with seven mapped views and no binding expressions; the flag only records
 * whether a rebind was requested, and a bind pass clears it.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class FragmentLoginBindingImpl extends FragmentLoginBinding {
    
    /**
     * Seven layout view ids, mapped in order to binding slots 1 through 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        _sparseIntArray.put(2131296492, 1);
        _sparseIntArray.put(2131296729, 2);
        _sparseIntArray.put(2131296590, 3);
        _sparseIntArray.put(2131296758, 4);
        _sparseIntArray.put(2131296473, 5);
        _sparseIntArray.put(2131296441, 6);
        _sparseIntArray.put(2131296815, 7);
        sViewsWithIds = _sparseIntArray;
    }
    
    /**
     * Starts at 0; the constructor calls neither invalidateAll nor requestRebind.
     */
    public long mDirtyFlags;
    
    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root_, TextView errorMsg, TextView footerView, EditText editText, Button saveButton, EditText placeholder, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root_, errorMsg, footerView, editText, saveButton, placeholder, subtitleText, titleText);
    }
    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only resets the flags.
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
            // Bit 0x1 is the single pending state, cleared by executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        // No observed field exists, so every change is rejected.
        return false;
    }
}
