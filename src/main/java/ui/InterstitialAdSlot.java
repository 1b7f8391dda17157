package ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.FormBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of fragment_email_register (the sign-up form) under the name the mapper gives it: FormBinding.
 */
public final class InterstitialAdSlot extends FormBinding {

    public InterstitialAdSlot(DataBindingComponent bindingComponent, View root, EditText editText, EditText editText0,
                              TextView errorMsg, TextView errorsText, EditText placeholder, Button saveButton,
                              TextView titleText) {
        super(bindingComponent, root, editText, editText0, errorMsg, errorsText, placeholder, saveButton, titleText);
    }
}
