/*
 * Abstract holder for a list and its refresh container that can also inflate fragment_music
 * itself; FragmentMusicBindingImpl forwards its constructor arguments here and adds the flag
 * methods.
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
public abstract class FragmentMusicBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The component comes last here but first in the super call, which also gets 0 local fields,
     * so none are observed.
     */
    public FragmentMusicBinding(View root_, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root_, 0);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /** Inflates fragment_music and returns its binding. */
    public static FragmentMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to this type on return, so the layout's binding must extend
        // FragmentMusicBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_music, parent, attachToParent);
    }
}
