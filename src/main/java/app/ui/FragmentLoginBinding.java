/*
 * Abstract binding for a form of two text inputs, one button and four text views. The constructor
 * stores each view by argument position, and inflate obtains an instance through DataBindingUtil.
 */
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

    public final TextView loginButton;
    public final TextView signUpButton;
    public final EditText emailField;
    public final Button signInButton;
    public final EditText passwordField;
    public final TextView resetPasswordButton;
    public final TextView headerText;

    /**
     * Arguments are matched by position, not by name. errorMsg becomes loginButton, footerView
     * becomes signUpButton, placeholder becomes passwordField and titleText becomes headerText, so
     * callers must pass the views in this order.
     */
    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root_, TextView errorMsg, TextView footerView, EditText editText, Button saveButton, EditText placeholder, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root_, 0);
        this.loginButton = errorMsg;
        this.signUpButton = footerView;
        this.emailField = editText;
        this.signInButton = saveButton;
        this.passwordField = placeholder;
        this.resetPasswordButton = subtitleText;
        this.headerText = titleText;
    }

    /** Inflates fragment_login and returns its binding. */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate has a generic result that is cast to this type on return, so the
        // layout must map to a FragmentLoginBinding subclass or this line throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, parent, attachToParent);
    }
}
