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
 * Profile screen views: buttons, images, text, a search field and a refresh container. Nothing
 * here is bound to data, and the base receives 0. Note that imageView is an ImageButton while
 * imageView0 and imageView1 are ImageViews.
 */
public abstract class FragmentNewsDetailsBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final EditText mSearchText;
    public final ImageButton imageView;
    public final ImageView imageView0;
    public final TextView badgeView;
    public final ImageView imageView1;
    public final TextView mHintText;
    public final Button actionButton;
    public final TextView subtitleTextView;
    public final ImageButton mMenuButton;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentNewsDetailsBinding(DataBindingComponent bindingComponent, View root_, ImageButton closeButton, EditText searchText, ImageButton imageView, ImageView imageView0, TextView badgeView, ImageView imageView1, TextView hintText, Button actionButton, TextView subtitleTextView, ImageButton menuButton, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root_, 0);
        this.closeButton = closeButton;
        this.mSearchText = searchText;
        this.imageView = imageView;
        this.imageView0 = imageView0;
        this.badgeView = badgeView;
        this.imageView1 = imageView1;
        this.mHintText = hintText;
        this.actionButton = actionButton;
        this.subtitleTextView = subtitleTextView;
        this.mMenuButton = menuButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.newsImage = imageView0;
        this.thumbnailImage = imageView1;
        this.titleText = subtitleTextView;
        this.bodyText = hintText;
        this.dateText = badgeView;
        this.favoriteButton = closeButton;
        this.shareButton = imageView;
        this.sendButton = menuButton;
        this.commentInput = searchText;
        this.reportText = actionButton;
        this.iconView = menuButton;
        this.refreshLayout = swipeRefreshLayout;
    }

    /** The views under the names the news detail screen gives them. */
    public final ImageView newsImage;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView dateText;
    public final ImageButton favoriteButton;
    public final ImageButton shareButton;
    public final ImageButton sendButton;
    public final EditText commentInput;
    public final Button reportText;
    /** The send button as the comment field's focus listener names it, and the refresh container as its spinner does. */
    public final ImageButton iconView;
    public final SwipeRefreshLayout refreshLayout;
}
