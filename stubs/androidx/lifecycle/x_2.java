/*
 * The shrunk name under which the app's code takes androidx.lifecycle.LifecycleOwner (the bindings' l(owner), i.e.
 * setLifecycleOwner). A served LifecycleOwner is handed on as an x_2 by ViewDataBinding.setLifecycleOwner.
 */
package androidx.lifecycle;

public interface x_2 extends LifecycleOwner {
}
