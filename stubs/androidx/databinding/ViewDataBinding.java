/*
 * Stand-in for androidx.databinding.ViewDataBinding, the base of every generated binding (the data-binding runtime is
 * not served; Observable and CallbackRegistry come from the served databinding-common). It holds the layout's root and
 * the lifecycle owner, finds the bound views of an inflated layout by tag and id (and binds its included layouts),
 * observes the models a binding registers, and schedules executeBindings on the main thread when something changed.
 *
 * A change of an observed model reaches onFieldChange(localFieldId, object, fieldId), which hands it on to
 * onFieldChange(fieldId, object), the form that bindings observing a model by its property ids override.
 * The app's mapper sets a new binding's dirtyFlags, its includes' containing binding and its root tag itself.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding extends BaseObservable {

    /** The key under which a layout's root holds its binding (R.id.dataBinding). */
    static final int BINDING_TAG = com.dallelia.ahlyringtones.R.id.dataBinding;

    private static final String BINDING_NUMBER = "binding_";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final FieldListener[] localFields;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPending;
    private boolean executing;

    /** The binding whose layout includes this one (set by the mapper); it schedules and runs the rebinds. */
    public ViewDataBinding mContainingBinding;

    /** Set by the mapper on a new binding; each binding then marks itself dirty in its own flags (invalidateAll). */
    public long dirtyFlags;

    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            if (started()) {
                executePendingBindings();
            }
        }
    };

    private final LifecycleEventObserver startListener = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    };

    /** The binding component is always null in this app (it has no binding-adapter instances). */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFields = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    // ---- executing the bindings ----

    /** Writes the changed values into the views. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** Runs the pending bindings now; an included binding hands this on to the binding that includes it. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Runs an included binding's own pending bindings now (the including binding calls it from executeBindings). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Schedules executePendingBindings on the main thread, or for when the lifecycle owner starts. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (!started()) {
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        MAIN.post(rebind);
    }

    /** Without an owner, or once it has started; else the bindings wait for its start. */
    private boolean started() {
        LifecycleOwner owner = lifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    // ---- the lifecycle owner ----

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** While the owner is not started, changes wait; they are bound when it starts. */
    public void setLifecycleOwner(LifecycleOwner given) {
        if (given == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        lifecycleOwner = given;
        if (given != null) {
            given.getLifecycle().addObserver(startListener);
        }
    }

    // ---- observed models ----

    /**
     * Called when a property (fieldId, a BR id) of the model observed as the binding's field localFieldId changed; true
     * if a view depends on it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(fieldId, object);
    }

    /** The same change, told by the property's BR id alone. */
    protected boolean onFieldChange(int fieldId, Object object) {
        return false;
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener listener = localFields[localFieldId];
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.target.removeOnPropertyChangedCallback(listener);
            localFields[localFieldId] = null;
        }
        if (observable != null) {
            listener = new FieldListener(localFieldId, observable);
            localFields[localFieldId] = listener;
            observable.addOnPropertyChangedCallback(listener);
        }
        return true;
    }

    private final class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    // ---- finding the views of an inflated layout ----

    /** Lets the root hold this binding, so that DataBindingUtil finds it again from the view. */
    public void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    /**
     * Collects the views of a layout into an array of count slots: the root at 0, a view tagged "binding_N" at N, a view
     * whose id viewsWithIds lists at that index; an included layout (root tagged "layout/NAME_0", as includes names it)
     * is bound to its own binding, which takes its slot.
     */
    public static Object[] mapBindings(View root, int count, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        collect(root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, boolean isRoot, Object[] bindings, IncludedLayouts includes,
                                SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_NUMBER)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_NUMBER.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = index >= 0 && includes != null ? includes.find(index, child.getTag()) : -1;
            if (include >= 0) {
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(child, includes.layoutIds[index][include]);
            } else {
                collect(child, false, bindings, includes, viewsWithIds);
            }
        }
    }

    /** The layouts included in a layout: for the view at each binding index, their names, binding indexes and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The position of the include whose root carries this tag among the includes of the view at index, or -1. */
        int find(int index, Object tag) {
            if (layouts[index] == null || !(tag instanceof String)) {
                return -1;
            }
            for (int i = 0; i < layouts[index].length; i++) {
                if (tag.equals("layout/" + layouts[index][i] + "_0")) {
                    return i;
                }
            }
            return -1;
        }
    }
}
