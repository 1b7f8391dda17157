package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import h1.c_2;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a refreshable list that holds the RecyclerView and its SwipeRefreshLayout, with a local
 * field count of 0.
 */
public abstract class SwipeListBaseBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeListBaseBinding(View view, RecyclerView listView, SwipeRefreshLayout refreshLayout, c_2 dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
