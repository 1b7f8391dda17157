package ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the content_settings binding (ContentSettingsBindingImpl), the settings screen's content included in
 * activity_settings: the "adapt screen" switch and the rows of the settings actions, with the variables enabled (the
 * switch's state) and typeface.
 */
public abstract class ContentSettingsBinding extends ViewDataBinding {

    public final SwitchCompat adaptScreenSwitch;
    public final TextView premiumButton;
    public final TextView rateButton;
    public final TextView shareButton;
    public final TextView feedbackButton;
    public final TextView privacyButton;
    public final TextView aboutButton;
    public final TextView moreAppsButton;
    public final TextView logoutButton;
    /** Assign through setEnabledState and setTypeface, which mark them dirty and request a rebind. */
    public boolean mEnabled;
    public Typeface mTypeface;

    public ContentSettingsBinding(DataBindingComponent bindingComponent, View root, SwitchCompat adaptScreenSwitch,
                                      TextView premiumButton, TextView rateButton, TextView shareButton,
                                      TextView feedbackButton, TextView privacyButton, TextView aboutButton,
                                      TextView moreAppsButton, TextView logoutButton) {
        super(bindingComponent, root, 0);
        this.adaptScreenSwitch = adaptScreenSwitch;
        this.premiumButton = premiumButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.feedbackButton = feedbackButton;
        this.privacyButton = privacyButton;
        this.aboutButton = aboutButton;
        this.moreAppsButton = moreAppsButton;
        this.logoutButton = logoutButton;
    }

    /** Shows the current state again. */
    public abstract void refreshState();

    public abstract void setEnabledState(boolean enabled);

    public abstract void setTypeface(Typeface typeface);
}
