/*
 * Holds the four dialog views passed in by a subclass constructor as public fields for callers to
 * read; the base observes no objects and binds no values.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the custom_alert_dialog binding (ui.CustomAlertDialogBindingImpl): a title, a message and two buttons, no
 * variables.
 */
public abstract class CustomAlertDialogBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;
    public final Button cancelButton;
    public final Button confirmButton;

    /**
     * Parameter order differs from field order: message, confirm, cancel, then title. The two
     * TextViews and the two Buttons share types, so swapping them still compiles but wires the
     * wrong views.
     */
    public CustomAlertDialogBinding(DataBindingComponent bindingComponent, View root, TextView messageText, Button confirmButton,
                         Button cancelButton, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
