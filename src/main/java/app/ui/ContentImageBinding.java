package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import model.ImageItem;

@SuppressWarnings("unchecked")
public abstract class ContentImageBinding extends ViewDataBinding {

    public Typeface typeface;

    public abstract void setTypeface(@Nullable Typeface Typeface);

    /**
     * set model and typeface through their setters, since those set the dirty bits and request a
     * rebind
     */
    public ImageItem model;

    public abstract void setModel(@Nullable ImageItem Model);

    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageButton thirdButton;

    /**
     * the parameter named timeView is stored as labelView; ContentImageBindingImpl writes the formatted
     * album title there
     */
    public ContentImageBinding(DataBindingComponent bindingComponent, View root,
                                      ImageButton firstButton, ImageButton secondButton, TextView timeView,
                                      ImageButton thirdButton) {
        super(bindingComponent, root, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.labelView = timeView;
        this.thirdButton = thirdButton;
        this.downloadButton = firstButton;
        this.favoriteButton = secondButton;
        this.imageView = secondButton;
        this.shareButton = thirdButton;
        this.sizeText = timeView;
        this.toolbar = timeView;
    }

    /** The buttons under the names of their actions in the image viewer, the favourite button also as imageView. */
    @NonNull
    public final ImageButton downloadButton;
    @NonNull
    public final ImageButton favoriteButton;
    @NonNull
    public final ImageButton imageView;
    @NonNull
    public final ImageButton shareButton;
    /** The favourites count label, also called toolbar by the viewer's click listener. */
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView toolbar;
}
