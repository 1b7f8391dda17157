/*
 * Binds a NewsItem's title, date and resource text and a shared Typeface into the comments layout.
 * The setters and onFieldChange only OR bits into mDirtyFlags under the lock and call
 * requestRebind. executeBindings later snapshots and clears those bits and touches only the views
 * whose masks match. The only registered observable is the current item, in slot 0.
 */
package app.ui;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import model.NewsItem;

/**
 * Shows the view model's title, date and source in the title, summary and subtitle views.
 * The typeface goes to all five text views.
 */
public class FragmentCommentsBindingImpl extends FragmentCommentsBinding {
    
    /**
     * Keys are view ids; each value is the binding slot that view fills, here 6 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        _sparseIntArray.put(2131296844, 6);
        _sparseIntArray.put(2131296593, 7);
        _sparseIntArray.put(2131296687, 8);
        _sparseIntArray.put(2131296420, 9);
        _sparseIntArray.put(2131296418, 10);
        _sparseIntArray.put(2131296795, 11);
        sViewsWithIds = _sparseIntArray;
    }
    
    // Dirty bits: 0x1 view model, 0x2 typeface, 0x4 subtitle, 0x8 message, 0x10 detail, 0x20 everything.
    public long mDirtyFlags = -1;
    /**
     * Text views with no field in the superclass; they only receive the typeface.
     */
    public final TextView labelView;
    public final TextView captionView;
    
    public FragmentCommentsBindingImpl(View root_) {
        // 12 slots: 0–5 are the views whose tags are cleared below, and 6–11 come from sViewsWithIds.
        this(root_, ViewDataBinding.mapBindings(root_, 12, null, sViewsWithIds));
    }

    private FragmentCommentsBindingImpl(View root_, Object[] bindings) {
        // Casts rely on the slot order: 10 comment field, 9 list, 7 image, 3 title, 8 scroll view,
        // 2 summary, 1 subtitle, 11 close button, 6 refresh layout. A view of another type in a
        // slot fails here with ClassCastException.
        super(null, root_, (EditText) bindings[10], (RecyclerView) bindings[9], (ImageView) bindings[7], (TextView) bindings[3], (NestedScrollView) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (ImageButton) bindings[11], (SwipeRefreshLayout) bindings[6]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.captionView = (TextView) bindings[5];
        this.captionView.setTag(null);
        this.mTitleText.setTag(null);
        this.mSummaryText.setTag(null);
        this.mSubtitleText.setTag(null);
        setRootTag(root_);
        // Replaces the -1 from the field initializer with 0x20, which every mask in
        // executeBindings includes, so the first pass fills all three texts and the typeface.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen together under the lock, so a change landing during the pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface typeface = mTypeface;
        NewsItem viewModel = mViewModel;
        String viewModelMessage = null;
        String viewModelDetail = null;
        String viewModelSubtitle = null;


        // 0x3d joins every bit tied to the view model (0x1, 0x4, 0x8, 0x10, 0x20). With a null
        // view model the strings stay null and the views are cleared. Example: field 7 sets 0x8,
        // so only the date is read and only mSummaryText changes.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        viewModelMessage = viewModel.getDate();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelDetail = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getResource();
                    }
            }
        }
        // 0x22 is the typeface bit or the everything bit; a typeface change alone rebinds no text.
        if ((dirtyFlags & 0x22L) != 0) {
            this.labelView.setTypeface(typeface);
            this.captionView.setTypeface(typeface);
            this.mTitleText.setTypeface(typeface);
            this.mSummaryText.setTypeface(typeface);
            this.mSubtitleText.setTypeface(typeface);
        }
        // mTitleText shows the title (BR 27). 0x31 = view model, title or everything.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelDetail);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mSummaryText, viewModelMessage);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleText, viewModelSubtitle);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x20 alone already satisfies every mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        // The cast holds because slot 0, the view model, is the only registration this binding
        // makes.
        return onChangeViewModel((NewsItem) object, fieldId);
    }
    private boolean onChangeViewModel(NewsItem viewModel, int fieldId) {
        // Field 0 means the whole item changed and sets 0x1; ids 25, 7 and 27 set only the
        // resource, date and title bits. Any other id returns false because no view here depends
        // on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(NewsItem viewModel) {
        // The new item is observed first, then bit 0x1 makes the next pass read all its texts (BR 31, viewModel).
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // Only bit 0x2 is set, so the next pass reapplies the typeface to the five text views and
        // leaves the texts alone.
        this.mTypeface = typeface;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
