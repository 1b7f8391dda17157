/*
 * Concrete binding that receives its three inputs, avatar image and submit button from the caller
 * and forwards them unchanged to the base class; its only state is a dirty flag reporting whether
 * a pass is pending.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.github.siyamed.shapeimageview.CircularImageView;

import androidx.databinding.DataBindingComponent;

/**
 * Nothing is bound: executeBindings() clears the flags, invalidateAll() sets flag 1, and onFieldChange() never handles a field.
 */
public final class FragmentUpdateProfileBindingImpl extends FragmentUpdateProfileBinding {

    /**
     * This class does not read the table, since its views arrive as constructor arguments.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five ids take indices 1 to 5, in the order avatar, password, name,
        // R.id.profileEmailInput, submit.
        sViewsWithIds.put(R.id.profileImageView, 1);
        sViewsWithIds.put(R.id.profilePasswordInput, 2);
        sViewsWithIds.put(R.id.profileNameInput, 3);
        sViewsWithIds.put(R.id.profileEmailInput, 4);
        sViewsWithIds.put(R.id.createSubmit, 5);
    }

    /**
     * Starts at zero: the constructor does not call invalidateAll(), so nothing is pending until a
     * caller invalidates.
     */
    public long mDirtyFlags;

    public FragmentUpdateProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, EditText firstInput, EditText secondInput, EditText thirdInput, CircularImageView avatarImage, Button submitButton) {
        // The base class takes the same order: three inputs, then the avatar, then the button.
        super(dataBindingComponent, view, firstInput, secondInput, thirdInput, avatarImage, submitButton);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The lock matches the one in hasPendingBindings() and invalidateAll(), so a
            // concurrent read sees either the old value or the cleared one.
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
            mDirtyFlags = 1;
        }
        // The scheduled pass runs executeBindings(), which resets the flag to zero.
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
