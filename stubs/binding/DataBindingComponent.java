/*
 * A shrunk name of androidx.databinding.DataBindingComponent (stand-in in stubs/androidx/databinding).
 */
package binding;

public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
