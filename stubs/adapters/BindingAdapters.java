/*
 * A shrunk name of androidx.databinding.adapters.TextViewBindingAdapter (stand-in in stubs/androidx/databinding/adapters):
 * the bindings set their texts through its setText. The app's own code also calls its repository accessor
 * (app.util.BindingAdapters) by this name, as setup and with.
 */
package adapters;

import android.content.Context;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.news.NewsRequests;

public class BindingAdapters extends TextViewBindingAdapter {

    public static NewsRequests setup(Context context) {
        return app.util.BindingAdapters.getInstance(context);
    }

    public static NewsRequests with(Context context) {
        return app.util.BindingAdapters.getInstance(context);
    }
}
