/*
 * Holds a pull-to-refresh list screen's RecyclerView and its SwipeRefreshLayout, exposes both
 * under a second pair of names, and offers a static inflate for the fragment_videos layout. No
 * model fields are observed.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dallelia.ahlyringtones.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SwipeRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Unlike the other bindings here, the root comes first and the DataBindingComponent last.
     */
    public SwipeRecyclerBinding(View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                                DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.videosRecyclerView = recyclerView;
        this.swipeRefreshLayout = refreshLayout;
    }

    /** The list and its refresh under the names the videos screen gives them. */
    public final RecyclerView videosRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /** Inflates fragment_videos and returns its binding. */
    public static SwipeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to SwipeRecyclerBinding at the return, so a different binding
        // class for this layout would fail with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_videos, parent, attachToParent);
    }
}
