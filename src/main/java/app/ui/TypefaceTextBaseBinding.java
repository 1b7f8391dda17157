package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import model.ImageEntry;

/**
 * The base of the categories_item binding (TypefaceTextBinding) under the name it uses: ListBaseBinding's views under
 * the names the binding reads (recyclerView, textView for the title, textView2 for the bound view), with its variables
 * model (observed, local field 0) and typeface.
 */
public abstract class TypefaceTextBaseBinding extends ListBaseBinding {

    public final RecyclerView recyclerView;
    public final TextView textView;
    public final TextView textView2;
    /** Assigned through updateModel and setTypeface, which mark them dirty and request a rebind. */
    protected ImageEntry model;
    protected Typeface typeface;

    public TypefaceTextBaseBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
                                   TextView textView, TextView textView2) {
        // the categories list passes no component (null) to either base
        super(null, root, recyclerView, textView, textView2);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
