package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.DataBindingComponent;

public final class AboutUsBinding extends ToolbarBaseBinding {

    /**
     * 3 is one more than the highest index used below (the toolbar at 2).
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"content_about_us"}, new int[]{1}, new int[]{R.layout.content_about_us});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public AboutUsBinding(DataBindingComponent dataBindingComponent, View view, ContentAboutUsBinding content, Toolbar toolbar) {
        super(dataBindingComponent, view, content, toolbar);
    }

    /**
     * Bits 2 and 4 (mask 6) push mQuery to the included content. executeBindingsOn(content) runs on every pass,
     * whatever the flags.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String query = mQuery;
        if ((dirtyFlags & 6) != 0)
            content.setQuery(query);
        executeBindingsOn(content);
    }

    /**
     * Work is pending while either this binding or the included content has flags set.
     */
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
     * Also resets the included content. 4 lies inside mask 6, so the next pass pushes the query.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // Local field 0 is the included toolbar binding.
            case 0:
                // Bit 1 is outside mask 6: it keeps hasPendingBindings() true but does not resend the query.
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
     * The included content gets the same lifecycle owner, after super.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The query is stored before bit 2 is raised, so the pass that sees the bit pushes the new value (BR 2, the
     * variable the included content shows as its title).
     */
    @Override
    public final void setQuery(String query) {
        mQuery = query;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
