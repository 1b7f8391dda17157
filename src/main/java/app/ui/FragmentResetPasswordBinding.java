/*
 * Holds the close button, title, email input and submit button of the fragment_reset_password
 * layout, which the subclass hands in. It gives ViewDataBinding a local field count of 0, so no
 * observable fields are tracked. The static inflate goes through DataBindingUtil, which inflates
 * the layout and returns the binding created for that layout id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dallelia.ahlyringtones.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the search layout: four views passed in by the subclass, with a local field count of 0.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final TextView titleText;
    public final EditText queryInput;
    public final Button submitButton;

    /**
     * The parameter imageButton is stored as closeButton and editText as queryInput.
     */
    public FragmentResetPasswordBinding(DataBindingComponent bindingComponent, View root, ImageButton imageButton, TextView titleText, EditText editText, Button button) {
        super(bindingComponent, root, 0);
        closeButton = imageButton;
        this.titleText = titleText;
        this.queryInput = editText;
        this.submitButton = button;
    }

    /** Inflates fragment_reset_password and returns its binding. */
    public static FragmentResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout must map to a subclass of this type, or the assignment to the return type
        // throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, parent, attachToParent);
    }
}
