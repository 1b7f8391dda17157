/*
 * FragmentNoConnectionBindingImpl builds this holder from a layout root, mapping three view slots
 * and passing a null component; inflate obtains one through DataBindingUtil.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dallelia.ahlyringtones.R;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds an image and its swipe-to-refresh container. No values are bound into either view.
 */
public abstract class FragmentNoConnectionBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The image comes before the refresh layout here. FragmentNoConnectionBindingImpl casts slot 2
     * and then slot 1 in that order, so both must stay aligned.
     */
    public FragmentNoConnectionBinding(DataBindingComponent bindingComponent, View root_, ImageView imageView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root_, 0);
        this.imageView = imageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /** Inflates fragment_no_connection and returns its binding. */
    public static FragmentNoConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_no_connection, parent, attachToParent);
    }
}
