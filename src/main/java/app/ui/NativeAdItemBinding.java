/*
 * Holds the frame layout and card view of a native ad row's data binding, handing the component
 * and root to ViewDataBinding so subclasses can bind against these views.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class NativeAdItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CardView cardView;
    /**
     * base for NativeAdItemBindingImpl, which binds nothing to the frame or the card
     */
    public NativeAdItemBinding(DataBindingComponent bindingComponent, View root,
                                     FrameLayout frameLayout, CardView cardView) {
        // The third argument is the count of observed local fields; zero means this binding
        // registers no field-change callbacks.
        super(bindingComponent, root,0);
        this.frameLayout = frameLayout;
        this.cardView = cardView;
    }
}
