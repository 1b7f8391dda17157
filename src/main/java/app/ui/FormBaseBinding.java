/*
 * Holds a form layout's views as public final fields, each under two names, and tells
 * ViewDataBinding that it observes no fields, so nothing in the form is bound by expression. The
 * constructor is the only place these fields are set, and a subclass supplies the views.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final EditText editText;
    public final EditText editText0;
    public final TextView errorMsg;
    public final TextView mErrorsText;
    public final EditText mPlaceholder;
    public final Button mSaveButton;
    public final TextView mTitleText;
    /**
     * Set in the static initializer rather than at the declaration, so it is not a compile-time
     * constant and reads of it are not inlined into other classes.
     */
    public static final int MODE_NONE;

    static {
        MODE_NONE = 0;
    }

    public FormBaseBinding(DataBindingComponent bindingComponent, View root_, EditText editText, EditText editText0, TextView errorMsg, TextView errorsText, EditText placeholder, Button saveButton, TextView titleText) {
        // The last argument is the count of observed local fields; with 0, no field change ever
        // reaches this binding.
        super(bindingComponent, root_, 0);
        this.editText = editText;
        this.editText0 = editText0;
        this.errorMsg = errorMsg;
        this.mErrorsText = errorsText;
        this.mPlaceholder = placeholder;
        this.mSaveButton = saveButton;
        this.mTitleText = titleText;
        // Each view gets a second name here, and both fields refer to the same instance. Pairs:
        // editText0 with nameInput, editText with emailInput, placeholder with mNoteInput,
        // saveButton with mSubmitButton.
        this.nameInput = editText0;
        this.emailInput = editText;
        this.mNoteInput = placeholder;
        this.mSubmitButton = saveButton;
        this.titleText = titleText;
        this.mLabelText = errorMsg;
        this.mHintText = errorsText;
    }

    /** The form's views under the names the sign-up screen gives them (mNoteInput is the password). */
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText mNoteInput;
    public final Button mSubmitButton;
    public final TextView titleText;
    public final TextView mLabelText;
    public final TextView mHintText;
}
