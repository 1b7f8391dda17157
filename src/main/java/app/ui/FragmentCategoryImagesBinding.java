/*
 * Keeps the list and refresh-container views of the category images layout, with no bound values,
 * and offers a static inflate that builds the binding through DataBindingUtil.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dallelia.ahlyringtones.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds a list and its swipe-to-refresh container. No values are bound into either view.
 */
public abstract class FragmentCategoryImagesBinding extends ViewDataBinding {

    public final RecyclerView imagesRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Root comes first and the binding component last, unlike the superclass order;
     * FragmentCategoryImagesBindingImpl passes its arguments in this order.
     */
    public FragmentCategoryImagesBinding(View root_, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root_, 0);
        this.imagesRecyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /** Inflates fragment_category_images and returns its binding. */
    public static FragmentCategoryImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type without a check, so the layout must produce this binding
        // or the caller gets a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_category_images, parent, attachToParent);
    }
}
