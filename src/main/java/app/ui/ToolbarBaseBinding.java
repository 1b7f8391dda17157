package app.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One local field, matching the single case 0 that AboutUsBinding.onFieldChange handles.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ContentAboutUsBinding content;
    public final Toolbar toolbar;
    public String mQuery;

    public ToolbarBaseBinding(DataBindingComponent dataBindingComponent, View view, ContentAboutUsBinding content, Toolbar toolbar) {
        super(dataBindingComponent, view, 1);
        this.content = content;
        this.toolbar = toolbar;
    }

    /** The about text (the app's version) that the included content shows. */
    public abstract void setQuery(String query);

    public String getQuery() {
        return mQuery;
    }
}
