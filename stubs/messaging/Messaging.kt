// Stand-in for androidx.webkit's WebMessageListener and WebMessageCompat under invented names (used by the webkit code
// folded into app/compat2/CompatWrapper.kt): a message is text or an array buffer.
package messaging

import android.net.Uri
import android.webkit.WebView
import app.compat2.ReplyProxy

interface MessageListener {
    fun onPostMessage(view: WebView?, message: WebMessageData, sourceOrigin: Uri?, isMainFrame: Boolean, replyProxy: ReplyProxy)
}

class WebMessageData private constructor(val data: String?, val arrayBuffer: ByteArray?) {
    constructor(data: String?) : this(data, null)

    constructor(arrayBuffer: ByteArray?) : this(null, arrayBuffer)
}
