package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.siyamed.shapeimageview.CircularImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Avatar card views plus the typeface and subtitle meant for them. The base receives 0 here.
 */
public abstract class AvatarBaseBinding extends ViewDataBinding {

    public Typeface mTypeface;
    /**
     * Assigning this field directly requests no rebind. Changes should go through setSubtitle.
     */
    public String mSubtitle;
    public final TextView mNameText;
    public final Button mActionButton;
    public final CircularImageView mAvatarView;
    public final CardView cardView1;
    public final CardView cardView2;
    public final CardView cardView3;

    public AvatarBaseBinding(DataBindingComponent bindingComponent, View root_, TextView nameText, Button actionButton, CircularImageView avatarView, CardView cardView1, CardView cardView2, CardView cardView3) {
        super(bindingComponent, root_, 0);
        this.mNameText = nameText;
        this.mActionButton = actionButton;
        this.mAvatarView = avatarView;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
    }
    /**
     * Implementations must store the value and request a rebind.
     */
    public abstract void setSubtitle(String subtitle);
}
