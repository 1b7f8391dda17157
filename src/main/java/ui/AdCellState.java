package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.RefreshListAltBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of fragment_favorite_news (the favourite news list) under the name the mapper gives it: RefreshListAltBinding.
 */
public final class AdCellState extends RefreshListAltBinding {

    public AdCellState(View root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            DataBindingComponent bindingComponent) {
        super(root, recyclerView, swipeRefreshLayout, bindingComponent);
    }
}
