// Stand-in for androidx.webkit's WebMessageListener and WebMessageCompat under invented names (used by the webkit code
// folded into app/compat2/CompatWrapper.kt): a message is text or an array buffer, with the ports it transfers.
package messaging

import android.net.Uri
import android.webkit.WebView
import app.compat2.ReplyProxy
import ports.MessagePortWrapper

interface MessageListener {
    fun onPostMessage(view: WebView?, message: WebMessageData, sourceOrigin: Uri?, isMainFrame: Boolean, replyProxy: ReplyProxy)
}

class WebMessageData private constructor(val data: String?, val arrayBuffer: ByteArray?, val ports: Array<MessagePortWrapper?>?) {
    constructor(data: String?, ports: Array<MessagePortWrapper?>?) : this(data, null, ports)

    constructor(arrayBuffer: ByteArray?, ports: Array<MessagePortWrapper?>?) : this(null, arrayBuffer, ports)
}
