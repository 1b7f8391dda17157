/*
 * A shrunk name of androidx.databinding.DataBindingComponent (stand-in in stubs/androidx/databinding).
 */
package binding;

public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
