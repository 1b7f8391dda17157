package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dallelia.ahlyringtones.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import model.TrackItem;

/**
 * Base of the ringtones_item binding (ui.RingtonesItemBindingImpl): a ringtone's row with its title, artist and like count,
 * its play, menu and like buttons, and the variables track (observed, local field 0) and typeface. The like button is
 * not among the views the mapper hands over, so it is found by its id; it is also called likeButton.
 */
public abstract class RingtonesItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView likesTextView;
    public final ImageButton playButton;
    public final ImageButton menuButton;
    public final ImageButton likeIcon;
    public final ImageButton likeButton;
    /** Assigned through setTrack and setTypeface, which mark them dirty and request a rebind. */
    protected TrackItem track;
    protected Typeface typeface;

    public RingtonesItemBinding(DataBindingComponent bindingComponent, View root, TextView artistView,
                               ImageButton playButton, CardView cardView, ImageButton menuButton,
                               TextView likesTextView, TextView titleView) {
        super(bindingComponent, root, 1);
        this.cardView = cardView;
        this.titleView = titleView;
        this.artistView = artistView;
        this.likesTextView = likesTextView;
        this.playButton = playButton;
        this.menuButton = menuButton;
        this.likeIcon = root.findViewById(R.id.ringtoneLikeButton);
        this.likeButton = likeIcon;
    }

    public abstract void setTrack(TrackItem track);

    public TrackItem getTrack() {
        return track;
    }

    public abstract void setTypeface(Typeface typeface);

    public Typeface getTypeface() {
        return typeface;
    }
}
