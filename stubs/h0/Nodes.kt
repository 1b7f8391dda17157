// Stand-in for Compose UI's LayoutNode, semantics modifier node and node-stack helper (used by
// app/helpers/AppHelpers.kt).
package h0

import C.NodeVector
import L.ModifierNode
import o0.SemanticsConfig

interface UiNode {
    val chain: NodeChain

    fun collapsedConfig(): SemanticsConfig?

    interface NodeChain {
        val head: ModifierNode
    }
}

interface SemanticsHolder : ModifierNode {
    fun mergesDescendants(): Boolean
}

object NodeTraversal {
    // the last node pushed, or null when the stack is missing or empty
    @JvmStatic
    fun pop(stack: NodeVector?): ModifierNode? = stack?.items?.removeLastOrNull()
}
