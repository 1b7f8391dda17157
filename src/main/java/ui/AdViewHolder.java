package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.RefreshListThirdBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of fragment_images (the image categories list) under the name the mapper gives it: RefreshListThirdBinding.
 */
public final class AdViewHolder extends RefreshListThirdBinding {

    public AdViewHolder(View root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            DataBindingComponent bindingComponent) {
        super(root, recyclerView, swipeRefreshLayout, bindingComponent);
    }
}
