/*
 * Holds a popup's image and label views and observes no model fields, passing a count of 0 to the
 * base constructor.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class PopupContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelView;

    public PopupContentBinding(DataBindingComponent bindingComponent, View root,
                                  ImageView imageView, TextView labelView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.labelView = labelView;
    }
}
