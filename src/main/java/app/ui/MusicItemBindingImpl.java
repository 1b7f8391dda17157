/*
 * Fills a music row's three labels from a TrackItem and applies one typeface to them, rewriting
 * only what a change touches. setTrack and setTypeface store their value and raise a bit,
 * onFieldChange raises a bit per track field, and invalidateAll raises the full-refresh bit.
 * executeBindings takes and clears the mask under the object lock before deriving and writing
 * texts. Bits: 0x1 track replaced, 0x2 typeface, 0x4 field 27, 0x8 field 3, 0x10 field 18, 0x20
 * full refresh.
 */
package app.ui;

import com.dallelia.ahlyringtones.R;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import model.TrackItem;

@SuppressWarnings("unchecked")
public final class MusicItemBindingImpl extends app.ui.MusicItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Maps ten view ids to slots 4 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296884, 4);
        sViewsWithIds.put(2131296662, 5);
        sViewsWithIds.put(2131296361, 6);
        sViewsWithIds.put(2131296360, 7);
        sViewsWithIds.put(2131296738, 8);
        sViewsWithIds.put(2131296791, 9);
        sViewsWithIds.put(2131296661, 10);
        sViewsWithIds.put(2131296816, 11);
        sViewsWithIds.put(2131296444, 12);
        sViewsWithIds.put(2131296580, 13);
    }

    public MusicItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                 TextView titleView, TextView artistView, ImageButton playButton,
                                 TextView timeView, SeekBar seekBar, ImageButton nextButton,
                                 RelativeLayout controlsLayout, TextView elapsedView, TextView durationView) {
        super(bindingComponent, root, titleView, artistView, playButton, timeView, seekBar, nextButton,
                controlsLayout, elapsedView, durationView);
        this.firstBoundView = durationView;
        this.secondBoundView = titleView;
        this.thirdBoundView = timeView;
    }

    /** The views bound by expression (binding indexes 1 to 3), under the names the mapper reads. */
    public final TextView firstBoundView;
    public final TextView secondBoundView;
    public final TextView thirdBoundView;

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
    public final void setTrack(@Nullable TrackItem Track) {
        // Observation in local field 0 moves to the new track before the field is replaced.
        updateRegistration(0, Track);
        this.track = Track;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setTypeface(@Nullable Typeface Typeface) {
        // the typeface is stored before bit 0x2 is raised, so the pass that sees the bit applies it
        this.typeface = Typeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object) {
        return onChangeTrack((TrackItem) object, fieldId);
    }

    /**
     * Each recognised id raises its own bit and returns true; an unknown id returns false and the
     * mask is unchanged.
     */
    private boolean onChangeTrack(TrackItem Track, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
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
        // Snapshot and reset happen in one locked step, so a bit raised during the pass waits for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface Typeface = typeface;
        TrackItem Track = track;
        long typefaceLong = 0x22L & dirtyFlags;

        String trackTitle = null;
        String trackDuration;
        String timeText;

        // 0x3d is the union of every track bit with the full refresh; with none of them present,
        // all three texts stay null and none is written.
        if ((dirtyFlags & 0x3dL) != 0) {
            // durationView gets the track title under mask 0x25 (0x20 | 0x4 | 0x1).
            trackDuration = (dirtyFlags & 0x25L) != 0 && Track != null ? Track.getTitle() : null;
            if ((dirtyFlags & 0x31L) != 0) {
                // timeView's text under mask 0x31 (0x20 | 0x10 | 0x1) is the like count put
                // through the favorites_button format, which still runs with no track and passes
                // null.
                String trackElapsedTime = Track != null ? Track.getLikeCount() : null;
                timeText = String.format(timeView.getResources().getString(R.string.favorites_button), trackElapsedTime);
            } else {
                timeText = null;
            }
            // titleView gets the artist under mask 0x29 (0x20 | 0x8 | 0x1). Example: field 18
            // raises 0x10, and only 0x10 & 0x31 is non-zero, so timeView alone is rewritten.
            if ((dirtyFlags & 0x29L) != 0 && Track != null) {
                trackTitle = Track.getArtist();
            }
        } else {
            timeText = null;
            trackDuration = null;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, trackTitle);
        }
        // 0x22 is the typeface bit with the full refresh; all three labels share it.
        if (typefaceLong != 0) {
            this.titleView.setTypeface(Typeface);
            this.timeView.setTypeface(Typeface);
            this.durationView.setTypeface(Typeface);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, trackDuration);
        }
    }
}
