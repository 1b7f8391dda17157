/*
 * Holds three of a comment card's views: the card and two text labels. The constructor receives
 * eleven views in a fixed order and stores only cardView, titleView and subtitleView; the subclass
 * keeps any others it needs.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.github.siyamed.shapeimageview.CircularImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class CommentsItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Parameter order decides which view lands in which field: the sixth parameter becomes
     * titleView and the ninth subtitleView.
     */
    public CommentsItemBinding(DataBindingComponent bindingComponent, View root,
                                   CardView cardView,
                                   EditText editText, ImageButton imageButton, TextView titleView,
                                   ImageButton imageButton2, ImageButton imageButton3,
                                   TextView subtitleView, CircularImageView imageView, ImageButton imageButton4, LinearLayout linearLayout, ImageButton imageButton5) {
        // this base passes 1 where the simpler bases pass 0; CommentsItemBindingImpl answers field
        // changes for it
        super(bindingComponent, root, 1);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
