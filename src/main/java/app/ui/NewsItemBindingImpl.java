/*
 * Fills a news card's three labels from a NewsItem and applies one typeface to them, rewriting
 * only what a change touches. setModel and setTypeface store their value and raise a bit,
 * onFieldChange raises a bit per model field, and invalidateAll raises the full-refresh bit.
 * executeBindings takes and clears the mask under the object lock before reading the model. Bits:
 * 0x1 model replaced, 0x2 typeface, 0x4 field 25, 0x8 field 7, 0x10 field 27, 0x20 full refresh.
 */
package app.ui;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import model.NewsItem;

@SuppressWarnings("unchecked")
public final class NewsItemBindingImpl extends app.ui.NewsItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Maps five view ids to slots 4 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296593, 4);
        sViewsWithIds.put(2131296684, 5);
        sViewsWithIds.put(2131296798, 6);
        sViewsWithIds.put(2131296343, 7);
        sViewsWithIds.put(2131296419, 8);
    }

    public NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton playButton,
                          CardView cardView, ImageButton shareButton, ImageView coverView, ImageView thumbView,
                          TextView titleView, TextView artistView, TextView durationView, ImageButton moreButton) {
        super(bindingComponent, root, playButton, cardView, shareButton, coverView, thumbView, titleView,
                artistView, durationView, moreButton);
        this.firstBoundView = cardView;
        this.secondBoundView = durationView;
        this.thirdBoundView = artistView;
        this.fourthBoundView = titleView;
    }

    /** The root card and the views bound by expression (binding indexes 0 to 3), under the names the mapper reads. */
    public final CardView firstBoundView;
    public final TextView secondBoundView;
    public final TextView thirdBoundView;
    public final TextView fourthBoundView;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
    public final void setTypeface(@Nullable Typeface Typeface) {
        // Assigned before bit 0x2 goes up, so whichever pass sees the bit reads this typeface.
        this.typeface = Typeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setModel(@Nullable NewsItem Model) {
        // the new model is registered for callbacks first, then bit 0x1 forces the texts to be recomputed
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        return onChangeModel((NewsItem) object, fieldId);
    }

    /**
     * Recognised ids raise their own bit and return true; any other id returns false and leaves
     * the mask as it was.
     */
    private boolean onChangeModel(NewsItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a change raised mid-pass stays pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface Typeface = typeface;
        NewsItem Model = model;
        long typefaceLong = 0x22L & dirtyFlags;

        String modelArtistName;
        String modelAlbumTitle = null;
        String modelDuration = null;

        // 0x3d covers every model bit and the full refresh; outside it the texts stay null and
        // none is written.
        if ((dirtyFlags & 0x3dL) != 0) {
            // artistView gets the date under mask 0x29 (0x20 | 0x8 | 0x1). Example: field 7 raises
            // 0x8, which only this mask contains, so the date alone is refreshed.
            modelArtistName = (dirtyFlags & 0x29L) != 0 && Model != null ? Model.getDate() : null;
            // titleView gets the title under mask 0x31 (0x20 | 0x10 | 0x1); with no model it gets
            // null.
            if ((dirtyFlags & 0x31L) != 0 && Model != null) {
                modelAlbumTitle = Model.getTitle();
            }
            // durationView gets getResource() under mask 0x25 (0x20 | 0x4 | 0x1).
            if ((dirtyFlags & 0x25L) != 0 && Model != null) {
                modelDuration = Model.getResource();
            }
        } else {
            modelArtistName = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelAlbumTitle);
        }
        // 0x22 pairs the typeface bit with the full refresh, so a full refresh reapplies it along
        // with the texts.
        if (typefaceLong != 0) {
            this.titleView.setTypeface(Typeface);
            this.artistView.setTypeface(Typeface);
            this.durationView.setTypeface(Typeface);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.artistView, modelArtistName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, modelDuration);
        }
    }
}
