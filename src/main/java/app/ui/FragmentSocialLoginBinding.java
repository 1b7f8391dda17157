/*
 * Holds a title text, an action button and two more text views, all supplied by a subclass, and
 * declares no observed local fields.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSocialLoginBinding extends ViewDataBinding {

    public final TextView titleText;
    public final Button actionButton;
    public final TextView bodyText;
    public final TextView footerText;

    public FragmentSocialLoginBinding(DataBindingComponent bindingComponent, View root, TextView titleText, Button actionButton, TextView bodyText, TextView footerText) {
        // The 0 is the local field count given to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }
}
