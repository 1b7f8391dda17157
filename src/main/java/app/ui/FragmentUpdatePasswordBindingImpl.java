/*
 * Concrete binding that collects its views by mapping the root once, hands the three inputs and
 * the button to the base class, and binds no expressions. The only state is a dirty flag:
 * invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings() reports it, while
 * onFieldChange() handles no field.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding {

    /**
     * Maps four ids to indices 1 to 4; the root sits at index 0, so the bindings array needs five
     * entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.currentPasswordInput, 1);
        sViewsWithIds.put(R.id.newPasswordInput, 2);
        sViewsWithIds.put(R.id.confirmPasswordInput, 3);
        sViewsWithIds.put(R.id.createSubmit, 4);
    }

    /**
     * The root frame layout, index 0 of the bindings array.
     */
    public final FrameLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll() call leaves only 1.
     */
    public long mDirtyFlags = -1;

    public FragmentUpdatePasswordBindingImpl(View view) {
        // The count 5 is the highest index, 4, plus one.
        this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    // Takes the views collected once from the layout root.
    private FragmentUpdatePasswordBindingImpl(View view, Object[] bindings) {
        // Inputs are not passed in id order: firstInput gets index 3 (R.id.confirmPasswordInput), secondInput
        // index 1 (R.id.currentPasswordInput), and thirdInput index 2 (R.id.newPasswordInput).
        super(null, view, (EditText) bindings[3],
                (EditText) bindings[1],
                (EditText) bindings[2], (Button) bindings[4]);
        // The root's tag is cleared once mapBindings has collected the views.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Schedules the first pass; until it runs, hasPendingBindings() returns true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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

            // hasPendingBindings() only compares with zero, so 1 is enough to mark a pending pass.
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
