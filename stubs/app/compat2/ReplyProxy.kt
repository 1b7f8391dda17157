// Stand-in for androidx.webkit's JavaScriptReplyProxy under an invented name (used by app/compat2/CompatWrapper.kt): the
// reply side of a posted web message, over its boundary object.
package app.compat2

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class ReplyProxy(val boundary: JsReplyProxyBoundaryInterface)
