/*
 * Abstract holder for eleven views that its constructor stores by argument position.
 * FragmentNewsDetailsBindingImpl passes the component, root and views through in the same order
 * and adds only the dirty-flag methods.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Detail screen views: buttons, images, text, a comment field and a refresh container. Nothing
 * here is bound to data, and the base receives 0. Note that shareButton is an ImageButton while
 * newsImage and thumbnailImage are ImageViews.
 */
public abstract class FragmentNewsDetailsBinding extends ViewDataBinding {

    public final ImageButton favoriteButton;
    public final EditText commentInput;
    public final ImageButton shareButton;
    public final ImageView newsImage;
    public final TextView dateText;
    public final ImageView thumbnailImage;
    public final TextView bodyText;
    public final Button reportText;
    public final TextView titleText;
    public final ImageButton sendButton;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameter names do not match the fields. closeButton becomes favoriteButton, searchText
     * becomes commentInput, imageView becomes shareButton, hintText becomes bodyText, actionButton
     * becomes reportText and menuButton becomes sendButton, so only argument position decides
     * which view lands where.
     */
    public FragmentNewsDetailsBinding(DataBindingComponent bindingComponent, View root_, ImageButton closeButton, EditText searchText, ImageButton imageView, ImageView imageView0, TextView badgeView, ImageView imageView1, TextView hintText, Button actionButton, TextView subtitleTextView, ImageButton menuButton, SwipeRefreshLayout swipeRefreshLayout) {
        // A count of 0 local fields means no observable is registered, which matches the
        // subclass's onFieldChange always returning false.
        super(bindingComponent, root_, 0);
        this.favoriteButton = closeButton;
        this.commentInput = searchText;
        this.shareButton = imageView;
        this.newsImage = imageView0;
        this.dateText = badgeView;
        this.thumbnailImage = imageView1;
        this.bodyText = hintText;
        this.reportText = actionButton;
        this.titleText = subtitleTextView;
        this.sendButton = menuButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
