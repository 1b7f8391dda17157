package app.ui;

import com.dallelia.ahlyringtones.R;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.github.siyamed.shapeimageview.CircularImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the scroll content layout. Bit 1 or 4 reapplies the typeface, so the single flag 4 that
 * invalidateAll() sets refreshes both the name and the typeface.
 */
public final class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * These ids land at indices 6 to 9 of the bindings array; the 10 passed to ViewDataBinding.mapBindings covers
     * indices 0 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profileImageView, 6);
        sViewsWithIds.put(R.id.editProfileCard, 7);
        sViewsWithIds.put(R.id.changePasswordCard, 8);
        sViewsWithIds.put(R.id.settingsCard, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll() call overwrites the value with 4.
     */
    public long mDirtyFlags = -1L;

    public final TextView bodyText;
    public final TextView footerText;
    public final TextView titleText;

    public FragmentProfileBindingImpl(View root_) {
        this(root_, ViewDataBinding.mapBindings(root_, 10, null, sViewsWithIds));
    }

    // Takes the views collected once from the layout root.
    private FragmentProfileBindingImpl(View root_, Object[] bindings) {
        // The cards reach super in index order 9, 8, 7, the reverse of their order in
        // sViewsWithIds.
        super(null, root_, (TextView) bindings[1], (Button) bindings[5], (CircularImageView) bindings[6], (CardView) bindings[9], (CardView) bindings[8], (CardView) bindings[7]);
        this.mNameText.setTag(null);
        this.mActionButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.bodyText = (TextView) bindings[3];
        this.bodyText.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    /**
     * Reads and clears the flags under one lock, so a flag raised after the snapshot survives for
     * the next pass. Mask 5 (bits 1 and 4) reapplies the typeface to all four text views.
     */
    @Override
    public final void executeBindings() {
        Typeface typeface;
        String name;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        typeface = mTypeface;
        name = mName;
        long typefaceDirty = dirtyFlags & 5L;
        // Bit 2 marks a new name, bit 4 a full rebind.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.mNameText, name);
        }
        if (typefaceDirty != 0L) {
            this.mActionButton.setTypeface(typeface);
            this.bodyText.setTypeface(typeface);
            this.footerText.setTypeface(typeface);
            this.titleText.setTypeface(typeface);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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

    /**
     * The typeface is stored before bit 1 is raised, so a pass that sees the bit applies the new typeface.
     */
    @Override
    public final void setTypeface(Typeface typeface) {
        mTypeface = typeface;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    /**
     * The name is stored before bit 2 is raised, so a pass that sees the bit reads the new name.
     */
    @Override
    public final void setName(String name) {
        mName = name;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        setName(subtitle);
    }

}
