/*
 * Holds a list view and a swipe refresh layout passed in by a subclass; its constructor takes the
 * root view first and the binding component last.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResourceNewsBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentResourceNewsBinding(View view, RecyclerView listView, SwipeRefreshLayout refreshLayout, DataBindingComponent dataBindingComponent) {
        // Zero local fields, so this base observes no value.
        super(dataBindingComponent, view, 0);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
