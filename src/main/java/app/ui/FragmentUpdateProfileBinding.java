/*
 * Holds the three inputs, circular avatar and submit button of a profile form, all passed in by
 * the subclass, and passes 0 observable local fields to ViewDataBinding.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.github.siyamed.shapeimageview.CircularImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the profile form: three inputs, a circular avatar and a submit button, with a local
 * field count of 0.
 */
public abstract class FragmentUpdateProfileBinding extends ViewDataBinding {

    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final CircularImageView avatarImage;
    public final Button submitButton;

    /**
     * All three inputs share the EditText type, so a caller that swaps their order is not caught
     * at compile time. Each view lands in the field named by its parameter position.
     */
    public FragmentUpdateProfileBinding(DataBindingComponent bindingComponent, View root, EditText firstInput, EditText secondInput, EditText thirdInput, CircularImageView avatarImage, Button submitButton) {
        super(bindingComponent, root, 0);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.avatarImage = avatarImage;
        this.submitButton = submitButton;
    }
}
