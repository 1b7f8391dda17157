/*
 * Holds the main content's FrameLayout and observes no model fields, which is why it passes 0 to
 * the base constructor.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ContentMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    public ContentMainBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }

}
