/*
 * Holds the remove-ads dialog's title, message and two buttons, and binds no variables. A single
 * dirty flag lets hasPendingBindings report a pending pass between invalidateAll and
 * executeBindings. The constructor hands the views straight to the base class.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallelia.ahlyringtones.R;

import app.ui.CustomAlertDialogBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of custom_alert_dialog (the remove-ads offer): title, message, cancel and confirm. Nothing is bound; 0x1
 * is the only flag, set by invalidateAll and cleared by executeBindings.
 */
public final class CustomAlertDialogBindingImpl extends CustomAlertDialogBinding {

    /**
     * The dialog's four view ids, numbered 1 to 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.dialogTitle, 1);
        VIEWS_WITH_IDS.put(R.id.dialogMessage, 2);
        VIEWS_WITH_IDS.put(R.id.dialogCancel, 3);
        VIEWS_WITH_IDS.put(R.id.dialogConfirm, 4);
    }

    public long mDirtyFlags;

    public CustomAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, TextView messageText,
                                    Button confirmButton, Button cancelButton, TextView titleText) {
        super(bindingComponent, root, messageText, confirmButton, cancelButton, titleText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. There are no variables, so there is nothing to apply and the pass
        // just ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
