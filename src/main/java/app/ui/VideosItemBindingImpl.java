/*
 * Binds an item's like count and title and a Typeface into a list card's two text views. setItem,
 * setTypeface and property changes on the observed item only set dirty bits and request a rebind.
 * executeBindings then applies just the views those bits reach. The like count is shown through a
 * formatted string resource, not directly.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import model.ItemModel;

/**
 * Binds an ItemModel's like count and title, plus a Typeface, into the title and city text views.
 * Each pending change is one bit in mDirtyFlags, and executeBindings applies only the views those
 * bits touch.
 */
public final class VideosItemBindingImpl extends VideosItemBinding {
    
    /**
     * Keys are view ids, values binding slots 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        _sparseIntArray.put(2131296559, 3);
        _sparseIntArray.put(2131296558, 4);
        _sparseIntArray.put(2131296798, 5);
        _sparseIntArray.put(2131296580, 6);
        sViewsWithIds = _sparseIntArray;
    }
    
    // Dirty bits: 0x1 item, 0x2 typeface, 0x4 city name, 0x8 name, 0x10 everything.
    public long mDirtyFlags;
    
    public VideosItemBindingImpl(DataBindingComponent bindingComponent, View root_, CardView closeButton, ImageView iconView, ImageView imageView, ImageButton actionButton, TextView actionButton0, ImageButton imageView0, TextView badgeView) {
        // The three fields below are the same instances passed to super, not new views.
        super(bindingComponent, root_, closeButton, iconView, imageView, actionButton, actionButton0, imageView0, badgeView);
        this.firstBoundView = closeButton;
        this.secondBoundView = badgeView;
        this.thirdBoundView = actionButton0;
    }

    /** The root card and the views bound by expression (binding indexes 0 to 2), under the names the mapper reads. */
    public final CardView firstBoundView;
    public final TextView secondBoundView;
    public final TextView thirdBoundView;
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change during the pass sets new bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface typeface = mTypeface;
        String titleTextFormat = null;
        ItemModel item = mItem;
        String itemName = null;
        String cityName = null;

        // 0x1d covers every item-derived bit. Inside, 0x15 (item, field 27 or everything) reads
        // getTitle for the city view, and 0x19 (item, field 18 or everything) reads getLikeCount.
        // Example: field 18 sets 0x8, so only the like count is read and only titleView's text is
        // rebuilt.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    cityName = item.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    itemName = item.getLikeCount();
                }
                // Runs even when item is null, formatting the resource string with itemName still
                // null.
                titleTextFormat = String.format(this.titleView.getResources().getString(R.string.favorites_button), itemName);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleTextFormat);
        }
        // The typeface goes to both text views on the typeface bit or the everything bit.
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleView.setTypeface(typeface);
            this.cityView.setTypeface(typeface);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.cityView, cityName);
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
            // 0x10 is in every mask above, so the pass rebinds both texts and the typeface.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        // Slot 0, holding the item, is the only registration, so the cast holds.
        return onChangeItem((ItemModel) object, fieldId);
    }
    private boolean onChangeItem(ItemModel item, int fieldId) {
        // Field 0 means the whole item changed. 27 marks only the title shown in the city view and
        // 18 only the like count. Any other id returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(ItemModel item) {
        // the new item is observed first, then bit 0x1 makes the next pass read it (BR 17, item)
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // Sets only 0x2, so the next pass changes the typeface but rereads no text.
        this.mTypeface = typeface;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
