/*
 * Abstract binding for a layout with an included main content binding, a bottom navigation view
 * and a toolbar, all supplied by a subclass that runs the content's passes.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One local field, handled as case 0 in NavBinding.onFieldChange. The content is typed ContentMainBinding.
 */
public abstract class NavBaseBinding extends ViewDataBinding {

    /**
     * NavBinding runs this content's passes from its own and forwards its lifecycle owner to it.
     */
    public final ContentMainBinding content;
    public final BottomNavigationView bottomNav;
    public final Toolbar toolbar;

    public NavBaseBinding(DataBindingComponent bindingComponent, View root, ContentMainBinding content, BottomNavigationView bottomNavigationView, Toolbar toolbar) {
        super(bindingComponent, root, 1);
        this.content = content;
        this.bottomNav = bottomNavigationView;
        this.toolbar = toolbar;
    }
}
