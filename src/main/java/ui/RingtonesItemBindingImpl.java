/*
 * Fills a ringtone row's title, artist and like texts from its TrackItem and applies one typeface
 * to all three. setTrack registers the item as observed field 0, so the item's property
 * notifications reach onFieldChange, which turns each BR id into a dirty bit. setTrack and
 * setTypeface also set bits of their own. executeBindings then rewrites only the texts whose masks
 * meet the flags it took and cleared.
 */
package ui;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dallelia.ahlyringtones.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.RingtonesItemBinding;
import androidx.databinding.DataBindingComponent;
import model.TrackItem;

/**
 * The binding of ringtones_item: writes the track's title (BR 27), artist (BR 3) and formatted like count (BR 18) into
 * the row's texts, and the typeface into all three. Dirty bits: 0x1 track, 0x2 typeface, 0x4 title, 0x8 artist,
 * 0x10 like count, 0x20 everything.
 */
public final class RingtonesItemBindingImpl extends RingtonesItemBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only the three buttons are mapped by id; the bound texts reach the binding through the
        // constructor.
        VIEWS_WITH_IDS.put(R.id.ringtoneLikeButton, 4);
        VIEWS_WITH_IDS.put(R.id.ringtonePlayButton, 8);
        VIEWS_WITH_IDS.put(R.id.ringtoneMenuButton, 9);
    }

    public long mDirtyFlags;

    /** The root card and the views bound by expression (binding indexes 0 to 3), under the names the mapper reads. */
    public final CardView firstBoundView;
    public final TextView secondBoundView;
    public final TextView thirdBoundView;
    public final TextView fourthBoundView;

    public RingtonesItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView artistView,
                                ImageButton playButton, CardView cardView, ImageButton menuButton,
                                TextView likesTextView, TextView titleView) {
        super(bindingComponent, root, artistView, playButton, cardView, menuButton, likesTextView, titleView);
        this.firstBoundView = cardView;
        this.secondBoundView = titleView;
        this.thirdBoundView = artistView;
        this.fourthBoundView = likesTextView;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full invalidate rewrites all
            // three texts and the typeface.
            mDirtyFlags = 0x20L;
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
    public void setTrack(TrackItem track) {
        // Registers the new track as field 0 in place of the old one, so only the current item's
        // changes mark the row dirty.
        updateRegistration(0, track);
        this.track = track;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object) {
        long bit;
        // Field 0 is the track object itself, and 27, 3 and 18 are its title, artist and like
        // count. Any other id returns false and leaves the flags alone.
        switch (fieldId) {
            case 0:
                bit = 0x1L;
                break;
            case 27:
                bit = 0x4L;
                break;
            case 3:
                bit = 0x8L;
                break;
            case 18:
                bit = 0x10L;
                break;
            default:
                return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackItem track = this.track;
        // 0x25 is track, title and everything. For example, a like-count notification (0x10)
        // leaves the title untouched.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(titleView, track != null ? track.getTitle() : null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(artistView, track != null ? track.getArtist() : null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The count is placed into the favorites_button format string. With no track the
            // argument passed is null.
            String likes = track != null ? track.getLikeCount() : null;
            TextViewBindingAdapter.setText(likesTextView,
                    String.format(likesTextView.getResources().getString(R.string.favorites_button), likes));
        }
        // 0x22 is typeface or everything, so a change to the track's texts alone never resets the
        // fonts.
        if ((dirtyFlags & 0x22L) != 0) {
            titleView.setTypeface(typeface);
            artistView.setTypeface(typeface);
            likesTextView.setTypeface(typeface);
        }
    }
}
