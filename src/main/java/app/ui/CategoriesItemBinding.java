/*
 * Abstract binding for a row with a nested RecyclerView and two text views, plus a model and a
 * typeface field that subclasses fill through updateModel and setTypeface.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import model.ImageEntry;

public abstract class CategoriesItemBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final TextView titleText;
    public final TextView bodyText;
    public ImageEntry mModel;
    public Typeface mTypeface;

    public CategoriesItemBinding(DataBindingComponent bindingComponent, View root, RecyclerView listView, TextView titleText, TextView bodyText) {
        // One local field is declared, the only slot a subclass has for observing a value.
        super(bindingComponent, root, 1);
        this.listView = listView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * mModel is declared here for implementations of this method to use.
     */
    public abstract void updateModel(ImageEntry model);

    /** The typeface of the row's title. */
    public abstract void setTypeface(Typeface typeface);
}
