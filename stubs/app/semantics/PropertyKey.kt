// Stand-in: Compose UI's SemanticsPropertyKey, a key of a node's properties (see app/platform/SemanticsNode.kt).
package app.semantics

class PropertyKey(val name: String) {
    override fun toString() = name
}
