package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import model.ItemModel;

/**
 * Base of the videos_item binding (VideosItemBindingImpl): a video's row with its thumbnail, info, like and share buttons,
 * its title (cityView) and its like count (titleView, also called likesTextView). One local field, the observed video.
 */
public abstract class VideosItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView infoButton;
    public final ImageView thumbnail;
    public final ImageButton likeButton;
    public final TextView titleView;
    public final ImageButton shareButton;
    public final TextView cityView;
    /** The like button and the like count under the names the videos list gives them. */
    public final ImageButton likeIcon;
    public final TextView likesTextView;
    /** Assign through setTypeface and setItem, which mark them dirty and request a rebind. */
    public Typeface mTypeface;
    public ItemModel mItem;

    public VideosItemBinding(DataBindingComponent bindingComponent, View root, CardView cardView, ImageView infoButton,
                          ImageView thumbnail, ImageButton likeButton, TextView titleView, ImageButton shareButton,
                          TextView cityView) {
        super(bindingComponent, root, 1);
        this.cardView = cardView;
        this.infoButton = infoButton;
        this.thumbnail = thumbnail;
        this.likeButton = likeButton;
        this.titleView = titleView;
        this.shareButton = shareButton;
        this.cityView = cityView;
        this.likeIcon = likeButton;
        this.likesTextView = titleView;
    }

    public abstract void setTypeface(Typeface typeface);

    public abstract void setItem(ItemModel item);

    public ItemModel getItem() {
        return mItem;
    }

    /** The video shown: the same variable as item. */
    public void setVideo(ItemModel video) {
        setItem(video);
    }

    public ItemModel getVideo() {
        return mItem;
    }
}
