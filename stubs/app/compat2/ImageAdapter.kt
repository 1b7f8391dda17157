// Stand-in for androidx.webkit's WebViewFeatureInternal under the invented name that app/compat2/CompatWrapper.kt uses:
// the WebView features. No WebView provider is here, so none is supported.
package app.compat2

object ImageAdapter {
    @JvmField
    val payloadFeature = Feature("WEB_MESSAGE_ARRAY_BUFFER")

    class Feature(val name: String) {
        fun isSupported(): Boolean = false
    }
}
