package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ContentAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView extraIcon;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView badgeView;

    /**
     * assign through setTitle, since writing this field directly does not mark it dirty or request
     * a rebind
     */
    public String title;
    public abstract void setTitle(String title);

    /**
     * in ContentAboutUsBindingImpl only labelView receives bound data; the icons are only held here
     */
    public ContentAboutUsBinding(DataBindingComponent bindingComponent, View root,
                                      ImageView leftIcon, ImageView rightIcon, ImageView centerIcon,
                                      ImageView extraIcon, TextView labelView, ImageView badgeView) {
        super(bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.centerIcon = centerIcon;
        this.extraIcon = extraIcon;
        this.labelView = labelView;
        this.badgeView = badgeView;
        this.emailButton = leftIcon;
        this.rateButton = rightIcon;
        this.shareButton = centerIcon;
        this.privacyButton = extraIcon;
        this.moreAppsButton = badgeView;
    }

    /** The icons under the names of the actions the about screen gives them. */
    @NonNull
    public final ImageView emailButton;
    @NonNull
    public final ImageView rateButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView privacyButton;
    @NonNull
    public final ImageView moreAppsButton;

    /** The about text under the name the including activity_about_us binding gives it. */
    public void setQuery(String query) {
        setTitle(query);
    }
}
