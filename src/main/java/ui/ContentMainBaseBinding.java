package ui;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.FrameBaseBinding2;
import androidx.databinding.DataBindingComponent;

/**
 * The base of the content_main binding under the name the mapper gives it: FrameBaseBinding2, one FrameLayout (the
 * main screen's fragment container).
 */
public abstract class ContentMainBaseBinding extends FrameBaseBinding2 {

    public ContentMainBaseBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
    }
}
