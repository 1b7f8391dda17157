/*
 * Holds one ImageView with no observed model fields; ThumbnailCardBinding adds the dirty-flag
 * handling on top of it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ThumbnailBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public ThumbnailBaseBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
