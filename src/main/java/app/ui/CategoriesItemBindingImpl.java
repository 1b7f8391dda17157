/*
 * Keeps one category row's title label in step with an ImageEntry and a Typeface through a bit
 * mask of pending changes. updateModel and setTypeface store their value and raise a bit,
 * onFieldChange raises bits for changes the model reports, and invalidateAll raises a bit that
 * stands for everything. executeBindings then takes and clears the mask under the object lock and
 * writes only the views whose bits are set. Bits: 0x1 model replaced, 0x2 typeface, 0x4 model
 * field 27, 0x8 full refresh.
 */
package app.ui;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import model.ImageEntry;

@SuppressWarnings("unchecked")
public final class CategoriesItemBindingImpl extends CategoriesItemBinding {

    /**
     * Each entry pairs a view id with its slot in the bindings array; slots 2 and 3 here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits, touched in this class only under the object lock; it starts at 0, so no
     * pass is pending until a setter or invalidateAll raises a bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296634, 2);
        sViewsWithIds.put(2131296560, 3);
    }

    public CategoriesItemBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
                               TextView textView, TextView textView2) {
        super(bindingComponent, root, recyclerView, textView, textView2);
        this.boundView = textView2;
    }

    /** The view bound by expression (binding index 1), under the name the mapper reads. */
    public final TextView boundView;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public final void updateModel(@Nullable ImageEntry Model) {
        // Observation in local field 0 moves to the new model before the field is replaced.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setTypeface(@Nullable Typeface Typeface) {
        this.mTypeface = Typeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        return onChangeTrack((ImageEntry) object, fieldId);
    }

    /**
     * Raises 0x1 for field id 0 and 0x4 for id 27 and returns true for these two; any other id
     * changes no bit and returns false.
     */
    private boolean onChangeTrack(ImageEntry Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a bit raised by a setter during the
        // pass is kept for the next one rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface Typeface = mTypeface;
        ImageEntry Model = mModel;
        String modelTitle = null;
        // 0xa is 0x2 | 0x8: the typeface is reapplied when it is set or on a full refresh.
        long typefaceLong = 0xaL & dirtyFlags;
        boolean trackNull = false;

        // 0xd is 0x1 | 0x4 | 0x8. Example: after updateModel the mask is 0x1; 0x1 & 0xd = 0x1, so
        // the title is rewritten, while 0x1 & 0xa = 0 leaves the typeface alone.
        trackNull = (dirtyFlags & 0xdL) != 0 && Model != null;

        if (trackNull) {
            modelTitle = Model.title;
        }
        // With no model the same mask still writes, passing a null title.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        if (typefaceLong != 0) {
            this.titleText.setTypeface(Typeface);
        }
    }
}
