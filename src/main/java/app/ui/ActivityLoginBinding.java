/*
 * Holds a title text view and a frame layout that a subclass hands in, so callers can reach both
 * views directly.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final TextView titleText;
    public final FrameLayout frameLayout;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, TextView titleText, FrameLayout frameLayout) {
        // The 0 is the number of local fields passed to ViewDataBinding, so this base observes no
        // value.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.frameLayout = frameLayout;
    }
}
