/*
 * Holds a news card's buttons, images and three text labels, plus the NewsItem and typeface that
 * the subclass applies. It declares one observed model field and leaves setModel and setTypeface
 * to NewsItemBindingImpl.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import model.NewsItem;

@SuppressWarnings("unchecked")
public abstract class NewsItemBinding extends ViewDataBinding {

    /**
     * Read by NewsItemBindingImpl's executeBindings and applied to all three labels.
     */
    public Typeface typeface;

    public abstract void setTypeface(@Nullable Typeface Typeface);

    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView artistView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final ImageButton moreButton;

    public NewsItem model;

    /**
     * The sixth view, named albumView here, is stored as titleView, and the last button as
     * moreButton; callers must keep this order.
     */
    public NewsItemBinding(DataBindingComponent bindingComponent, View root,
                                  ImageButton playButton, CardView cardView, ImageButton shareButton,
                                  ImageView coverView, ImageView thumbView, TextView albumView,
                                  TextView artistView, TextView durationView, ImageButton imageButton) {
        super(bindingComponent, root, 1);
        this.playButton = playButton;
        this.cardView = cardView;
        this.shareButton = shareButton;
        this.coverView = coverView;
        this.thumbView = thumbView;
        this.titleView = albumView;
        this.artistView = artistView;
        this.durationView = durationView;
        this.moreButton = imageButton;
    }

    /** The news item shown (local field 0, observed). */
    public abstract void setModel(@Nullable NewsItem Model);
}
