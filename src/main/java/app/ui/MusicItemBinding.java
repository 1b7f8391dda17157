/*
 * Holds a music list row's labels, play and next buttons, seek bar and controls layout, along with
 * the track and typeface that MusicItemBindingImpl applies. It declares one observed model field,
 * the track, and leaves setTrack and setTypeface to the subclass.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import model.TrackItem;

@SuppressWarnings("unchecked")
public abstract class MusicItemBinding extends ViewDataBinding {

    public Typeface typeface;
    public abstract void setTrack(@Nullable TrackItem Track);

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView artistView;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final RelativeLayout controlsLayout;
    @NonNull
    public final TextView elapsedView;
    @NonNull
    public final TextView timeView;

    /**
     * Set by setTrack in MusicItemBindingImpl, which also observes it in local field 0.
     */
    public TrackItem track;

    /**
     * Parameter order differs from field order: the fourth view becomes timeView, the seventh
     * nextButton and the last durationView, so swapped arguments would send text to the wrong
     * label.
     */
    public MusicItemBinding(DataBindingComponent bindingComponent, View root,
                                      TextView titleView, TextView artistView, ImageButton playButton,
                                      TextView timeView, SeekBar seekBar, ImageButton imageButton,
                                      RelativeLayout controlsLayout, TextView elapsedView, TextView durationView) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.artistView = artistView;
        this.playButton = playButton;
        this.durationView = durationView;
        this.seekBar = seekBar;
        this.nextButton = imageButton;
        this.controlsLayout = controlsLayout;
        this.elapsedView = elapsedView;
        this.timeView = timeView;
        this.likesTextView = timeView;

    }

    /** The like count (timeView) under the name the music list gives it. */
    @NonNull
    public final TextView likesTextView;

    public abstract void setTypeface(@Nullable Typeface Typeface);
}
