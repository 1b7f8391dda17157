// Stand-in for the WebView support library boundary interfaces (in androidx.webkit, not in the build), as the webkit
// code folded into app/compat2/CompatWrapper.kt uses them.
package org.chromium.support_lib_boundary

import android.net.Uri
import android.webkit.WebView
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Callable

interface FeatureFlagHolderBoundaryInterface {
    fun getSupportedFeatures(): Array<String>
}

interface WebMessageListenerBoundaryInterface : FeatureFlagHolderBoundaryInterface {
    fun onPostMessage(view: WebView?, message: InvocationHandler?, sourceOrigin: Uri?, isMainFrame: Boolean, replyProxy: InvocationHandler?)
}

interface WebMessageBoundaryInterface {
    val data: String?
    val ports: Array<InvocationHandler?>
    val messagePayload: InvocationHandler?
}

interface WebMessagePayloadBoundaryInterface {
    val type: Int
    val asString: String?
    val asArrayBuffer: ByteArray?
}

interface WebMessagePortBoundaryInterface

interface IsomorphicObjectBoundaryInterface {
    fun getOrCreatePeer(peerCreator: Callable<Any>): Any
}

interface JsReplyProxyBoundaryInterface : IsomorphicObjectBoundaryInterface
