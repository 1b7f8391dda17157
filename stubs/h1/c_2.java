/*
 * The shrunk name of androidx.databinding.DataBindingComponent (stand-in in stubs/androidx/databinding).
 */
package h1;

import androidx.databinding.DataBindingComponent;

public interface c_2 extends DataBindingComponent {
}
