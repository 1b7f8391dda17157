package app.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import h1.c_2;
import h1.i_2;

/**
 * One local field, matching the single case 0 that AboutUsBinding.i handles.
 */
public abstract class ToolbarBaseBinding extends i_2 {

    public final ToolbarViewModel viewModel;
    public final Toolbar toolbar;
    public String mQuery;

    public ToolbarBaseBinding(c_2 dataBindingComponent, View view, ToolbarViewModel viewModel, Toolbar toolbar) {
        super(dataBindingComponent, view, 1);
        this.viewModel = viewModel;
        this.toolbar = toolbar;
    }
}
