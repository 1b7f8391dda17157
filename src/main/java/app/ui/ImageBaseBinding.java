package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.BaseBinding;
import binding.BindingComponent;

/**
 * Holds an image and its swipe-to-refresh container. No values are bound into either view.
 */
public abstract class ImageBaseBinding extends BaseBinding {

    public final ImageView imageView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ImageBaseBinding(BindingComponent bindingComponent, View root_, ImageView imageView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root_, 0);
        this.imageView = imageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
