/*
 * Shows an image's like count, formatted through the favorites_button string resource, in the
 * viewer's label and applies a chosen typeface to it. setModel and setTypeface store their value
 * and raise a bit, onFieldChange raises bits for changes the model reports, and invalidateAll
 * raises the full-refresh bit. executeBindings takes and clears the mask under the object lock and
 * writes text or typeface only when their masks match. Bits: 0x1 model replaced, 0x2 typeface, 0x8
 * model field 18, 0x10 full refresh.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import model.ImageItem;

@SuppressWarnings("unchecked")
public final class ContentImageBindingImpl extends app.ui.ContentImageBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Maps three view ids to slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296796, 2);
        sViewsWithIds.put(2131296580, 3);
        sViewsWithIds.put(2131296474, 4);
    }

    public ContentImageBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton firstButton,
                            ImageButton secondButton, TextView labelView, ImageButton thirdButton) {
        super(bindingComponent, root, firstButton, secondButton, labelView, thirdButton);
        this.boundView = labelView;
    }

    /** The view bound by expression (the label), under the name the mapper reads. */
    public final TextView boundView;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public final void setModel(@Nullable ImageItem Model) {
        // Observation in local field 0 moves to the new model before the field is replaced.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setTypeface(@Nullable Typeface Typeface) {
        this.typeface = Typeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        return onChangeModel((ImageItem) object, fieldId);
    }

    /**
     * Field id 0 counts as a model replacement (0x1) and id 18 raises 0x8; other ids return false
     * and leave the mask unchanged.
     */
    private boolean onChangeModel(ImageItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageItem Model = model;
        Typeface Typeface = typeface;
        // 0x19 is 0x10 | 0x8 | 0x1. Example: setTypeface alone leaves 0x2; 0x2 & 0x19 = 0, so the
        // label keeps its text, while 0x2 & 0x12 below reapplies the typeface.
        long modelLong = 0x19L & dirtyFlags;
        String modelStringModelAlbumTitle = null;

        if (modelLong != 0) {
            if (Model != null) {
                modelStringModelAlbumTitle = Model.getLikes();
            }
            // The format runs even without a model, passing null as its argument.
            modelStringModelAlbumTitle = String.format(labelView.getResources().getString(R.string.favorites_button),
                    modelStringModelAlbumTitle);
        }
        long typefaceLong = dirtyFlags & 0x12L;
        if (modelLong != 0) {
            TextViewBindingAdapter.setText(this.labelView, modelStringModelAlbumTitle);
        }
        if (typefaceLong != 0) {
            this.labelView.setTypeface(Typeface);
        }
    }
}
