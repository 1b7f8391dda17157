package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dallelia.ahlyringtones.R;

import androidx.databinding.DataBindingComponent;

import app.ui.ContentMainBinding;

/**
 * The binding of content_main, the main screen's content: its fragment container. Nothing is bound; 0x1 is the only
 * flag, set by invalidateAll and cleared by executeBindings.
 */
public final class ContentMainBindingImpl extends ContentMainBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.main_container, 1);
    }

    public long mDirtyFlags;

    public ContentMainBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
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
