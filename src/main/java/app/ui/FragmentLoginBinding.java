package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dallelia.ahlyringtones.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Form views, several of them editable, with nothing bound to data. The base receives 0.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    public final TextView errorMsg;
    public final TextView footerView;
    public final EditText editText;
    public final Button mSaveButton;
    public final EditText mPlaceholder;
    public final TextView subtitleText;
    public final TextView titleText;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root_, TextView errorMsg, TextView footerView, EditText editText, Button saveButton, EditText placeholder, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root_, 0);
        this.errorMsg = errorMsg;
        this.footerView = footerView;
        this.editText = editText;
        this.mSaveButton = saveButton;
        this.mPlaceholder = placeholder;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.emailField = editText;
        this.passwordField = placeholder;
        this.signInButton = saveButton;
        this.resetPasswordButton = subtitleText;
        this.signUpButton = footerView;
        this.loginButton = errorMsg;
        this.headerText = titleText;
        this.passwordInput = placeholder;
    }

    /** The form's views under the names the login screen gives them (loginButton opens the other ways to sign in). */
    public final EditText emailField;
    public final EditText passwordField;
    public final Button signInButton;
    public final TextView resetPasswordButton;
    public final TextView signUpButton;
    public final TextView loginButton;
    public final TextView headerText;
    /** The password field under the name that the sign-in completion (CallbackDispatcher) gives it. */
    public final EditText passwordInput;

    /** Inflates fragment_login and returns its binding. */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, parent, attachToParent);
    }
}
