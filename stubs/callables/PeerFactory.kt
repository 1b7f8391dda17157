// Stand-in for androidx.webkit's reply-proxy factory (used by app/compat2/CompatWrapper.kt): the peer of a JavaScript
// reply boundary object is a ReplyProxy over it.
package callables

import app.compat2.ReplyProxy
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class PeerFactory(val boundary: IsomorphicObjectBoundaryInterface, val kind: Int) : Callable<Any> {
    override fun call(): Any = ReplyProxy(boundary as JsReplyProxyBoundaryInterface)
}
