// Stand-in: Compose UI's SemanticsNode, SemanticsConfiguration and SemanticsOwner, as the Compose code folded into
// app/ads/SwitchRunnable (kinds 2 and 27, library code) reads them: a node's id, its properties and its children.
package app.platform

import app.capture.SlotMap

class SemanticsNode(val id: Int, val children: List<SemanticsNode> = emptyList()) {
    val config = SemanticsConfig(SlotMap())

    /** This node and every node under it. */
    fun descendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.descendants() }
}

class SemanticsConfig(val props: SlotMap)

class SemanticsOwner(private val root: SemanticsNode) {
    fun rootNode() = root
}
