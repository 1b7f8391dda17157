// Stand-in: Compose UI's SemanticsNodeCopy (see SemanticsNode): the node's properties and the node map of a pass, to diff
// the next pass against.
package app.platform

import app.capture.SlotMap

class NodeSnapshot(val node: SemanticsNode, val nodes: SlotMap) {
    val config = SemanticsConfig(node.config.props.copy())
}
