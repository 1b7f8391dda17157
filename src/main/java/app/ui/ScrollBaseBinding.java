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

import androidx.databinding.DataBindingComponent;

/**
 * The base of the fragment_profile binding (ScrollContentBinding) under the name it and the profile screen use: the
 * avatar card views of AvatarBaseBinding, with the name text and action button under their short names, the shown
 * name (its subtitle) as the variable name (BR 13) and the typeface (BR 29).
 */
public abstract class ScrollBaseBinding extends AvatarBaseBinding {

    public final TextView nameText;
    public final Button actionButton;
    public final CardView mCardOne;
    public final CardView mCardTwo;
    public final CardView mCardThree;
    /** Assign through setName (or setSubtitle), which marks it dirty and requests a rebind. */
    public String mName;

    public ScrollBaseBinding(DataBindingComponent bindingComponent, View root, TextView nameText, Button actionButton,
                             CircularImageView avatarView, CardView cardView1, CardView cardView2, CardView cardView3) {
        super(bindingComponent, root, nameText, actionButton, avatarView, cardView1, cardView2, cardView3);
        this.nameText = nameText;
        this.actionButton = actionButton;
        this.mCardOne = cardView1;
        this.mCardTwo = cardView2;
        this.mCardThree = cardView3;
    }

    public abstract void setName(String name);

    public abstract void setTypeface(Typeface typeface);

    public String getSubtitle() {
        return mSubtitle;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    @Override
    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        setName(subtitle);
    }

    public static ScrollBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, parent, attachToParent);
    }
}
