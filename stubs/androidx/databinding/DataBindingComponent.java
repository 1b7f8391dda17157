/*
 * Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler generates for an app's
 * binding-adapter instances (the runtime is not served). This app has no adapter instances and always passes null.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
