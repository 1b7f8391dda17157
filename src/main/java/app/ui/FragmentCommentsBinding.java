/*
 * Declares the comments screen's views and two bound variables, a NewsItem and a Typeface, whose
 * setters a subclass implements to mark them dirty and schedule a rebind. Several views are
 * exposed under second names that point at the same instances. setFont and getFont pair with the
 * same typeface field the abstract setter fills.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import model.NewsItem;

public abstract class FragmentCommentsBinding extends ViewDataBinding {

    /**
     * Read by the bind pass; assign it through setViewModel, because writing the field directly
     * neither registers the item for change events nor marks anything dirty.
     */
    public NewsItem mViewModel;
    public Typeface mTypeface;
    public final EditText editText;
    public final RecyclerView imageView;
    public final ImageView imageView0;
    public final TextView mTitleText;
    public final NestedScrollView scrollView;
    public final TextView mSummaryText;
    public final TextView mSubtitleText;
    public final ImageButton closeButton;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentCommentsBinding(DataBindingComponent bindingComponent, View root_, EditText editText, RecyclerView imageView, ImageView imageView0, TextView titleText, NestedScrollView scrollView, TextView summaryText, TextView subtitleText, ImageButton closeButton, SwipeRefreshLayout swipeRefreshLayout) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root_, 1);
        this.editText = editText;
        this.imageView = imageView;
        this.imageView0 = imageView0;
        this.mTitleText = titleText;
        this.scrollView = scrollView;
        this.mSummaryText = summaryText;
        this.mSubtitleText = subtitleText;
        this.closeButton = closeButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // imageView, recyclerView and commentsRecyclerView are one RecyclerView. Every alias is
        // the very object assigned above, so a change made through any name reaches the same view.
        this.recyclerView = imageView;
        this.commentsRecyclerView = imageView;
        this.mRefreshLayout = swipeRefreshLayout;
        this.mClearButton = closeButton;
        this.mScrollView = scrollView;
        this.commentInput = editText;
    }

    /** The views under the names the comments screen gives them: the comments list, its refresh, send and empty views. */
    public final RecyclerView recyclerView;
    public final RecyclerView commentsRecyclerView;
    public final SwipeRefreshLayout mRefreshLayout;
    public final ImageButton mClearButton;
    public final NestedScrollView mScrollView;
    /** The comment field under the name the comments screen's send button gives it. */
    public final EditText commentInput;
    public abstract void setTypeface(Typeface typeface);

    /** The news item whose comments are shown (local field 0, observed). */
    public abstract void setViewModel(NewsItem viewModel);

    public NewsItem getViewModel() {
        return mViewModel;
    }

    /** The typeface under the name the comments screen gives it. */
    public void setFont(Typeface font) {
        // Goes through the abstract setter so the subclass records the change and requests a
        // rebind; setting mTypeface directly would skip both.
        setTypeface(font);
    }

    /**
     * Returns the field the typeface setter stores into, which the bind pass reads.
     */
    public Typeface getFont() {
        return mTypeface;
    }
}
