package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import model.ImageItem;

/**
 * Two local fields; the subclass handles only field 0. ImageToolbarBinding.executeBindings() reads mImage and
 * mTypeface.
 */
public abstract class  ImageToolbarBaseBinding extends ViewDataBinding {

    public final ContentImageBinding content;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public ImageItem mImage;
    public Typeface mTypeface;

    public ImageToolbarBaseBinding(DataBindingComponent dataBindingComponent, View view, ContentImageBinding content, ImageView imageView, Toolbar toolbar) {
        super(dataBindingComponent, view, 2);
        this.content = content;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    /**
     * updateImage raises a flag without taking a value. updateTypeface stores its argument.
     */
    public abstract void updateImage();
    public abstract void updateTypeface(Typeface typeface);

    /** The image shown (local field 0, observed), which the included action bar shows too. */
    public abstract void setImage(ImageItem image);

    public ImageItem getImage() {
        return mImage;
    }
}
