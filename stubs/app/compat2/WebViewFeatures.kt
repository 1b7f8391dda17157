// Stand-in for androidx.webkit's WebViewFeatureInternal as app/compat2/CompatWrapper.kt uses it: the WebView features.
// No WebView provider is here, so none is supported.
package app.compat2

object WebViewFeatures {
    @JvmField
    val payloadFeature = Feature("WEB_MESSAGE_ARRAY_BUFFER")

    class Feature(val name: String) {
        fun isSupported(): Boolean = false
    }
}
