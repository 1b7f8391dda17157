/*
 * Stand-in for androidx.databinding.ViewDataBinding, the base of every generated binding (the data-binding runtime is
 * not served; Observable and CallbackRegistry come from the served databinding-common). It holds the layout's root and
 * the lifecycle owner, finds the bound views of an inflated layout by tag and id (and binds its included layouts),
 * observes the models a binding registers, and schedules executeBindings on the main thread when something changed.
 *
 * The app's bindings call it under three sets of names (h1.i_2, binding.ViewDataBinding and binding.BaseBinding, thin
 * subclasses of this class), so each member also answers to the shrunk name they use: b() executeBindings,
 * c() executes an included binding's pending bindings, e() hasPendingBindings, f() invalidateAll,
 * i(localFieldId, object) and onFieldChange(fieldId, object) a change of an observed model, k() requestRebind,
 * l(owner) setLifecycleOwner, m(root) setRootTag, a(id) notifyPropertyChanged, h(...), bindMapper(...) mapBindings,
 * registerModel(model) updateRegistration(0, model), field o the binding that includes this one.
 * A binding overrides one name of each pair; the other hands on to it.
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
import androidx.lifecycle.x_2;

import C4.e_2;

public abstract class ViewDataBinding extends BaseObservable {

    /** The key under which a layout's root holds its binding (R.id.dataBinding). */
    static final int BINDING_TAG = com.dallelia.ahlyringtones.R.id.dataBinding;

    private static final String BINDING_NUMBER = "binding_";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final Object bindingComponent;
    private final FieldListener[] localFields;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPending;
    private boolean executing;

    /** The binding whose layout includes this one (set by the mapper); it schedules and runs the rebinds. */
    public ViewDataBinding o;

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

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
        this.localFields = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    // ---- executing the bindings ----

    /** Writes the changed values into the views. */
    protected void executeBindings() {
        b();
    }

    public void b() {
    }

    public boolean hasPendingBindings() {
        return e();
    }

    public boolean e() {
        return false;
    }

    /** Marks every expression dirty and schedules a rebind. */
    public void invalidateAll() {
        f();
    }

    public void f() {
        invalidateAll();
    }

    /** Runs the pending bindings now; an included binding hands this on to the binding that includes it. */
    public void executePendingBindings() {
        if (o != null) {
            o.executePendingBindings();
        } else {
            c();
        }
    }

    /** Runs this binding's own pending bindings now (the including binding calls it on its includes). */
    public void c() {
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
        if (o != null) {
            o.requestRebind();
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

    public void k() {
        requestRebind();
    }

    /** Without an owner, or once it has started; else the bindings wait for its start. */
    private boolean started() {
        LifecycleOwner owner = lifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    // ---- the lifecycle owner ----

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** While the owner is not started, changes wait; they are bound when it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        l(owner == null || owner instanceof x_2 ? (x_2) owner : new Owner(owner));
    }

    public void l(x_2 owner) {
        LifecycleOwner given = owner instanceof Owner ? ((Owner) owner).owner : owner;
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

    /** A lifecycle owner under the shrunk type the l() overrides take. */
    private static final class Owner implements x_2 {
        final LifecycleOwner owner;

        Owner(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public Lifecycle getLifecycle() {
            return owner.getLifecycle();
        }
    }

    // ---- observed models ----

    /** Called when a property (fieldId, a BR id) of an observed model changed; true if a view depends on it. */
    protected boolean onFieldChange(int fieldId, Object object) {
        return false;
    }

    /** The same change, told by the number of the binding's observed field (localFieldId). */
    public boolean i(int localFieldId, Object object) {
        return false;
    }

    /** Observes the model of local field 0 in place of the one observed so far. */
    protected boolean registerModel(Object model) {
        return updateRegistration(0, (Observable) model);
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
            boolean changed = i(localFieldId, sender);
            changed |= onFieldChange(propertyId, sender);
            if (changed) {
                requestRebind();
            }
        }
    }

    // ---- finding the views of an inflated layout ----

    /** Lets the root hold this binding, so that DataBindingUtil finds it again from the view. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    public void m(View view) {
        setRootTag(view);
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

    public static Object[] h(View root, int count, e_2 includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, count, includes, viewsWithIds);
    }

    protected static Object[] bindMapper(View root, int count, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, count, includes, viewsWithIds);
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
