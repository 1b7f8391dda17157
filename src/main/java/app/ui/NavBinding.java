package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.DataBindingComponent;

public final class NavBinding extends NavBaseBinding {

    /**
     * 4 is one more than the highest index used below (nav_view at 3).
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"content_main"}, new int[]{1}, new int[]{R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
    }

    public NavBinding(DataBindingComponent dataBindingComponent, View view, ContentMainBinding content, BottomNavigationView bottomNavigationView, Toolbar toolbar) {
        super(dataBindingComponent, view, content, bottomNavigationView, toolbar);
    }

    /**
     * No flag is tested here: every pass clears the flags and calls executeBindingsOn(content).
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        if (content.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * Also resets the included content. Bit 2 is set only here, and bit 1 only by onFieldChange().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // Local field 0 is the included main content binding.
            case 0:
                // A change to field 0 raises bit 1, which only keeps hasPendingBindings() true until the next pass.
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Forwards the lifecycle owner to the included content after super receives it.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }
}
