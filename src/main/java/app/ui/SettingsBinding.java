/*
 * Binds a toolbar layout and passes three inputs to its included content binding: a refresh
 * request, an enabled flag and a typeface. Each setter stores its value, raises its own dirty bit
 * and schedules a pass; executeBindings() then tests the flags against one mask per input and
 * calls the matching content method. Bit 16, set by invalidateAll(), lies in every mask, so a full
 * rebind resends all three. Pending state and the lifecycle owner are shared with the included
 * content.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.DataBindingComponent;
import ui.ContentSettingsBinding;

public final class SettingsBinding extends SettingsBaseBinding {

    /**
     * The included layout takes index 1 and the toolbar index 2, so the 3 covers indices 0 to 2.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"content_settings"}, new int[]{1}, new int[]{R.layout.content_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public SettingsBinding(DataBindingComponent dataBindingComponent, View view, ContentSettingsBinding content, Toolbar toolbar) {
        super(dataBindingComponent, view, content, toolbar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface typeface = mTypeface;
        boolean enabled = mEnabled;
        // Mask 18 is bits 2 (setTypeface) and 16 (invalidateAll); mask 20 is bits 4
        // (setEnabledState) and 16.
        long typefaceDirty = dirtyFlags & 18;
        long enabledDirty = dirtyFlags & 20;
        // Mask 24 is bits 8 (refreshState) and 16. For example, flags 6 from setTypeface plus
        // setEnabledState send the enabled state and the typeface but skip refreshState(), while
        // flags 16 call all three.
        if ((dirtyFlags & 24) != 0)
            content.refreshState();
        if (enabledDirty != 0)
            content.setEnabledState(enabled);
        if (typefaceDirty != 0)
            content.setTypeface(typeface);
        // Runs the included content's pass every time, whatever the flags, so its own pending
        // changes are applied too.
        executeBindingsOn(content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Pending work in the included content also counts as pending here.
        if (content.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 lies in all three masks; assigning instead of or-ing drops any bits already set,
            // and no mask needs them once 16 is set.
            mDirtyFlags = 16;
        }
        // Invalidates the included content as well before scheduling this binding's pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // Local field 0 is the included settings content binding.
            case 0:
                // Bit 1 is in none of the masks; it only keeps hasPendingBindings() true until the next pass.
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

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included content gets the same owner, after super has stored it.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void refreshState() {
        synchronized (this) {
            // Raises only bit 8, which mask 24 turns into a content.refreshState() call on the
            // next pass.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setEnabledState(boolean enabled) {
        // The value is stored before bit 4 is raised, so the pass that sees the bit sends the new
        // state.
        mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /** The typeface is stored before bit 2 is raised, so the pass that sees the bit sends the new typeface. */
    @Override
    public final void setTypeface(Typeface typeface) {
        mTypeface = typeface;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
