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

    public final ContentSettingsBinding content;
    public final Toolbar toolbar;
    public boolean mEnabled;
    public Typeface mTypeface;

    public SettingsBaseBinding(DataBindingComponent dataBindingComponent, View view, ContentSettingsBinding content, Toolbar toolbar) {
        super(dataBindingComponent, view, 1);
        this.content = content;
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
