/*
 * Binds the comment card's text views without any model: every pass that touches a label writes
 * null text, and a full refresh also resets the typefaces. The constructor maps the layout into
 * fourteen slots, reads the bound views out of them, clears their tags, marks everything dirty and
 * asks for a rebind. onFieldChange turns field ids into dirty bits, and executeBindings takes and
 * clears those bits under the object lock and rewrites each view whose mask matches. Bits: 0x1
 * field 0, 0x4 field 11, 0x8 field 8, 0x10 field 6, 0x20 field 10, 0x40 field 18, 0x80 full
 * refresh.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.github.siyamed.shapeimageview.CircularImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public final class CommentsItemBindingImpl extends app.ui.CommentsItemBinding {

    /**
     * Slots 6 to 13 are found through this table by view id; slots 0 to 5 are the views the
     * constructor reads as the card, the three mboundView labels, and the title and subtitle.
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296736, 6);
        sViewsWithIds.put(2131296516, 7);
        sViewsWithIds.put(2131296466, 8);
        sViewsWithIds.put(2131296580, 9);
        sViewsWithIds.put(2131296753, 10);
        sViewsWithIds.put(2131296754, 11);
        sViewsWithIds.put(2131296418, 12);
        sViewsWithIds.put(2131296795, 13);
    }

    /**
     * The constructor's invalidateAll replaces this start value with 0x80 before any pass reads
     * it.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public CommentsItemBindingImpl(@NonNull View root) {
        // Fourteen is the slot count, 0 to 13, matching the highest table entry.
        this(root, mapBindings(root, 14, null, sViewsWithIds));
    }

    private CommentsItemBindingImpl(View root, Object[] bindings) {

        // argument order follows the CommentsItemBinding constructor, not the array: titleView is
        // index 4 and subtitleView index 5
        super(null, root
                , (CardView) bindings[0]
                , (EditText) bindings[12]
                , (ImageButton) bindings[8]
                , (TextView) bindings[4]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[9]
                , (TextView) bindings[5]
                , (CircularImageView) bindings[6]
                , (ImageButton) bindings[10]
                , (LinearLayout) bindings[11]
                , (ImageButton) bindings[13]
        );

        // Clears the tags that marked these views for binding; the three extra labels get the same
        // below.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);

        // Ties this binding to the root view so it can be looked up from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {

            mDirtyFlags  = 0x80L;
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
    public final boolean onFieldChange(int fieldId, Object object) {
        // no model is ever bound to this layout, so only null passes the cast
        if (object != null) {
            throw new ClassCastException();
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        long typefaceLong = 0x82L & dirtyFlags;

        // 0xa1 is 0x80 | 0x20 | 0x1. Example: field 8 raises 0x8; 0x8 & 0xa1 = 0 leaves titleView,
        // while 0x8 & 0x89 below rewrites mboundView2.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, null);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, null);
        }
        // 0x82 includes the full-refresh bit, so the first pass after construction passes null to
        // setTypeface on all three labels.
        if (typefaceLong != 0) {
            this.mboundView1.setTypeface(null);
            this.mboundView2.setTypeface(null);
            this.mboundView3.setTypeface(null);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, null);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, null);
        }
    }
}
