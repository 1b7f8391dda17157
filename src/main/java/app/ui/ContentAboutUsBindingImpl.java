/*
 * Writes the about screen's title string into its label through a two-bit mask. setTitle stores
 * the string and raises 0x1, invalidateAll raises 0x2, and executeBindings takes and clears the
 * mask under the object lock and sets the label text when either bit is present. No model is
 * observed, so field changes never mark anything.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public final class ContentAboutUsBindingImpl extends app.ui.ContentAboutUsBinding {
    public long mDirtyFlags;

    /**
     * Maps eight view ids to binding slots 2 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296913, 2);
        sViewsWithIds.put(2131296271, 3);
        sViewsWithIds.put(2131296593, 4);
        sViewsWithIds.put(2131296814, 5);
        sViewsWithIds.put(2131296503, 6);
        sViewsWithIds.put(2131296901, 7);
        sViewsWithIds.put(2131296587, 8);
        sViewsWithIds.put(2131296937, 9);
    }

    public ContentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root,
                             ImageView leftIcon, ImageView rightIcon, ImageView centerIcon,
                             ImageView extraIcon, TextView labelView, ImageView badgeView) {
        super(bindingComponent, root, leftIcon, rightIcon, centerIcon, extraIcon, labelView, badgeView);
        this.boundView = labelView;
    }

    /** The view bound by expression (the label), under the name the mapper reads. */
    public final TextView boundView;

    @Override
    public final void invalidateAll() {
        synchronized (this) {

            mDirtyFlags  = 0x2L;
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
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        // Nothing is registered for observation here, so every reported change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing in one locked step keeps a title set mid-pass pending for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = title;
        // 0x3 is 0x1 | 0x2, a new title or a full refresh; a null title is passed on as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, Title);
        }

    }
}
