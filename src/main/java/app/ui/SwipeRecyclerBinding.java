package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.DataBindingComponent;
import binding.ViewDataBinding;

/**
 * shared base for SwipeRecyclerListBinding, which binds nothing to either view
 */
@SuppressWarnings("unchecked")
public abstract class SwipeRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * argument order differs from the base constructor here: root comes first and the binding
     * component last
     */
    public SwipeRecyclerBinding(View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                                DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
