/*
 * The shrunk name of androidx.databinding.DataBinderMapper (stand-in in stubs/androidx/databinding) that the app's
 * DataBinderMapperImpl extends.
 */
package h1;

import androidx.databinding.DataBinderMapper;

public abstract class b_2 extends DataBinderMapper {
}
