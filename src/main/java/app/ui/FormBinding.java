/*
 * Concrete form binding with no binding expressions: its dirty flag only records that a rebind was
 * requested, and a bind pass just clears it.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class FormBinding extends FormBaseBinding {
    
    /**
     * Keys are the layout's view ids and values the binding slot each view takes, here 1 to 7 in
     * order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        _sparseIntArray.put(2131296523, 1);
        _sparseIntArray.put(2131296492, 2);
        _sparseIntArray.put(2131296729, 3);
        _sparseIntArray.put(2131296752, 4);
        _sparseIntArray.put(2131296535, 5);
        _sparseIntArray.put(2131296591, 6);
        _sparseIntArray.put(2131296815, 7);
        sViewsWithIds = _sparseIntArray;
    }
    
    /**
     * Stays 0 after construction because the constructor never calls invalidateAll, so
     * hasPendingBindings reports false until something does.
     */
    public long mDirtyFlags;
    
    public FormBinding(DataBindingComponent bindingComponent, View root_, EditText editText, EditText editText0, TextView errorMsg, TextView errorsText, EditText placeholder, Button saveButton, TextView titleText) {
        super(bindingComponent, root_, editText, editText0, errorMsg, errorsText, placeholder, saveButton, titleText);
    }
    @Override
    public final void executeBindings() {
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
        // Bit 0x1 is the only flag used; it stays set, and hasPendingBindings stays true, until
        // executeBindings runs.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        // No field is observed, so no change is ever accepted.
        return false;
    }
}
