/*
 * Declares a profile layout's views and three bound values, a name, a subtitle and a typeface,
 * whose abstract setters a subclass implements; inflate builds the binding from the layout. No
 * field is observed, so bound values change only through the setters.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.dallelia.ahlyringtones.R;
import com.github.siyamed.shapeimageview.CircularImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentProfileBinding extends ViewDataBinding {

    public Typeface mTypeface;
    /**
     * Read through getSubtitle; assign it with setSubtitle so the change is bound.
     */
    public String mSubtitle;
    public final TextView mNameText;
    public final Button mActionButton;
    public final CircularImageView mAvatarView;
    public final CardView cardView1;
    public final CardView cardView2;
    public final CardView cardView3;
    /** Assign through setName (or setSubtitle), which marks it dirty and requests a rebind. */
    public String mName;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root_, TextView nameText, Button actionButton, CircularImageView avatarView, CardView cardView1, CardView cardView2, CardView cardView3) {
        // 0 observed local fields: the bound values are plain strings and a Typeface, not
        // observable objects.
        super(bindingComponent, root_, 0);
        this.mNameText = nameText;
        this.mActionButton = actionButton;
        this.mAvatarView = avatarView;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
    }
    public abstract void setSubtitle(String subtitle);

    public abstract void setName(String name);

    public abstract void setTypeface(Typeface typeface);

    public String getSubtitle() {
        return mSubtitle;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates the layout and returns its generated binding; with
        // attachToParent false, parent only supplies layout params and the caller adds the root
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, parent, attachToParent);
    }
}
