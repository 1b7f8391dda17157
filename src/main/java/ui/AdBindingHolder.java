package ui;

import android.view.View;

import app.ui.SearchBinding;

/**
 * The binding of fragment_comments (the news comments screen) under the name the mapper gives it: SearchBinding.
 */
public final class AdBindingHolder extends SearchBinding {

    public AdBindingHolder(View root) {
        super(root);
    }
}
