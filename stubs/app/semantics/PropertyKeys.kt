// Stand-in: Compose UI's SemanticsProperties: the one key that app/ads/SwitchRunnable (kind 2, library code) reads.
package app.semantics

object PropertyKeys {
    val text = PropertyKey("Text")
}
