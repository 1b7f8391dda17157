package app.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One local field, handled as case 0 in NavBinding.onFieldChange. The viewModel is typed AdCellHolder.
 */
public abstract class NavBaseBinding extends ViewDataBinding {

    public final ContentMainBinding viewModel;
    /** The included content_main binding, under the name the mapper reads. */
    public final ContentMainBinding content;
    public final BottomNavigationView bottomNav;
    public final Toolbar toolbar;

    public NavBaseBinding(DataBindingComponent bindingComponent, View root, ContentMainBinding viewModel, BottomNavigationView bottomNavigationView, Toolbar toolbar) {
        super(bindingComponent, root, 1);
        this.viewModel = viewModel;
        this.content = viewModel;
        this.bottomNav = bottomNavigationView;
        this.toolbar = toolbar;
    }
}
