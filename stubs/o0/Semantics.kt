// Stand-in for Compose UI's SemanticsConfiguration and SemanticsNode (used by app/helpers/AppHelpers.kt).
package o0

import L.ModifierNode
import h0.UiNode

class SemanticsConfig

class SemanticsTreeNode(
    val outerSemanticsNode: ModifierNode,
    val mergingEnabled: Boolean,
    val layoutNode: UiNode,
    val unmergedConfig: SemanticsConfig,
)
