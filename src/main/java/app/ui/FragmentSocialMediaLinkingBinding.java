package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds no views. FragmentSocialMediaLinkingBindingImpl passes null, the root and a field count straight through.
 */
public abstract class FragmentSocialMediaLinkingBinding extends ViewDataBinding {

    public FragmentSocialMediaLinkingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
