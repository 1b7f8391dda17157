/*
 * Keeps the popup's icon and label views and a one-bit dirty state, with no variables to bind.
 * invalidateAll sets the bit and requests a rebind, and hasPendingBindings reports it.
 * executeBindings clears the bit without touching any view.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallelia.ahlyringtones.R;

import app.ui.PopupContentBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of popup_content: an icon and a label. Nothing is bound; 0x1 is the only flag, set by invalidateAll and
 * cleared by executeBindings.
 */
public final class PopupContentBindingImpl extends PopupContentBinding {

    /**
     * Maps the icon's id to 1 and the label's id to 2.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.popupIcon, 1);
        VIEWS_WITH_IDS.put(R.id.popupLabel, 2);
    }

    public long mDirtyFlags;

    public PopupContentBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView labelView) {
        super(bindingComponent, root, imageView, labelView);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
