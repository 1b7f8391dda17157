/*
 * Binds the settings content's switch state and typeface onto its views, redoing only the parts
 * whose dirty bits are set. Each setter stores its value in the base class's field, ORs its bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under
 * the lock and applies the checked state and the typeface. The constructor maps the views by id
 * and calls invalidateAll, so the first pass applies both.
 */
package ui;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dallelia.ahlyringtones.R;

/**
 * The binding of content_settings: checks the switch by the enabled variable (BR 21) and sets the typeface (BR 29) on
 * the switch and every row. Dirty bits: 0x1 enabled, 0x2 typeface, 0x4 everything.
 */
public final class ContentSettingsBindingImpl extends ContentSettingsBinding {

    /**
     * Maps each view's id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * slots 1 to 9 line up with the constructor's casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adaptScreenSwitch, 1);
        sViewsWithIds.put(R.id.premiumButton, 2);
        sViewsWithIds.put(R.id.rateButton, 3);
        sViewsWithIds.put(R.id.shareButton, 4);
        sViewsWithIds.put(R.id.feedbackButton, 5);
        sViewsWithIds.put(R.id.privacyButton, 6);
        sViewsWithIds.put(R.id.aboutButton, 7);
        sViewsWithIds.put(R.id.moreAppsButton, 8);
        sViewsWithIds.put(R.id.logoutButton, 9);
    }

    public long mDirtyFlags;

    public ContentSettingsBindingImpl(View root) {
        // Ten slots: the root plus the nine views that have ids.
        this(root, mapBindings(root, 10, null, sViewsWithIds));
    }

    private ContentSettingsBindingImpl(View root, Object[] bindings) {
        super(null, root, (SwitchCompat) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 stands for everything and falls inside both masks tested in executeBindings, so
            // a full invalidate reapplies the checked state and the typeface.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The state has no value of its own here: the switch and the typeface are bound again. */
    @Override
    public void refreshState() {
        invalidateAll();
    }

    @Override
    public void setEnabledState(boolean enabled) {
        mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs during the pass
        // therefore sets its bit again and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the enabled bit plus the everything bit. For example, after only setTypeface
        // (0x2) this branch is skipped and the switch keeps its checked state.
        if ((dirtyFlags & 0x5L) != 0) {
            adaptScreenSwitch.setChecked(mEnabled);
        }
        // 0x6 is the typeface bit plus the everything bit. A null mTypeface is passed through as
        // null to the switch and to every row.
        if ((dirtyFlags & 0x6L) != 0) {
            // The switch is in the list because SwitchCompat is a TextView, so it takes the
            // typeface like the rows do.
            TextView[] texts = {adaptScreenSwitch, premiumButton, rateButton, shareButton, feedbackButton,
                    privacyButton, aboutButton, moreAppsButton, logoutButton};
            for (TextView text : texts) {
                text.setTypeface(mTypeface);
            }
        }
    }
}
