/*
 * Abstract holder that keeps the two views it is given; FragmentFavoriteNewsBindingImpl passes its
 * arguments straight through and supplies the dirty-flag methods.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds a list and its swipe-to-refresh container. No values are bound into either view.
 */
public abstract class FragmentFavoriteNewsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The root comes first and the component last here. The super call takes the component first
     * and adds a local field count of 0, so nothing is observed.
     */
    public FragmentFavoriteNewsBinding(View root_, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root_, 0);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
