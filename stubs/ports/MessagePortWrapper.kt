// Stand-in for androidx.webkit's WebMessagePortImpl under an invented name (built by app/compat2/CompatWrapper.kt): a
// port over its boundary object.
package ports

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class MessagePortWrapper(val kind: Int, val closed: Boolean) {
    var boundary: WebMessagePortBoundaryInterface? = null
}
