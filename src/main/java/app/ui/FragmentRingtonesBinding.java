/*
 * Holds a RecyclerView and a SwipeRefreshLayout passed in by the subclass, and passes 0 observable
 * local fields to ViewDataBinding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as FragmentResourceNewsBinding. Its subclass registers R.id.altListView in place of
 * R.id.listView.
 */
public abstract class FragmentRingtonesBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The root view comes first and the binding component last, the reverse of the super call's
     * order.
     */
    public FragmentRingtonesBinding(View view, RecyclerView listView, SwipeRefreshLayout refreshLayout, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
