package app.ui;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ui.ContentSettingsBinding;

/**
 * One local field, handled as case 0 in SettingsBinding.onFieldChange. refreshState carries no value;
 * setEnabledState stores into mEnabled.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final ContentSettingsBinding viewModel;
    /** The included content_settings binding, under the name the mapper reads. */
    public final ContentSettingsBinding content;
    public final Toolbar toolbar;
    public boolean mEnabled;
    public Typeface mTypeface;

    public SettingsBaseBinding(DataBindingComponent dataBindingComponent, View view, ContentSettingsBinding viewModel, Toolbar toolbar) {
        super(dataBindingComponent, view, 1);
        this.viewModel = viewModel;
        this.content = viewModel;
        this.toolbar = toolbar;
    }

    public abstract void refreshState();
    public abstract void setEnabledState(boolean enabled);

    /** The typeface of the included content's texts. */
    public abstract void setTypeface(Typeface typeface);

    public Typeface getTypeface() {
        return mTypeface;
    }
}
