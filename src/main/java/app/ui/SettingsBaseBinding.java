package app.ui;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import h1.c_2;
import h1.i_2;

/**
 * One local field, handled as case 0 in SettingsBinding.i. refreshState carries no value;
 * setEnabledState stores into mEnabled.
 */
public abstract class SettingsBaseBinding extends i_2 {

    public final AdFragmentState viewModel;
    public final Toolbar toolbar;
    public boolean mEnabled;
    public Typeface mTypeface;

    public SettingsBaseBinding(c_2 dataBindingComponent, View view, AdFragmentState viewModel, Toolbar toolbar) {
        super(dataBindingComponent, view, 1);
        this.viewModel = viewModel;
        this.toolbar = toolbar;
    }

    public abstract void refreshState();
    public abstract void setEnabledState(boolean enabled);
}
