/*
 * Holds three text inputs and a submit button supplied by a subclass; the inputs are named by
 * position, so which field each holds depends on the order the subclass passes them.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {

    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final Button submitButton;

    public FragmentUpdatePasswordBinding(DataBindingComponent bindingComponent, View root, EditText firstInput, EditText secondInput, EditText thirdInput, Button submitButton) {
        // No observed local fields are declared.
        super(bindingComponent, root, 0);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.submitButton = submitButton;
    }
}
