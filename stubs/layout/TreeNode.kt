// Stand-in for Compose UI's LayoutNode under an invented name (used by app/ui/dispatch/ProcessorSupport.kt).
package layout

import support.TrackedVector

interface TreeNode {
    val owner: Any?
    val children: TrackedVector

    fun insertAt(index: Int, node: TreeNode)

    fun onChildRemoved(node: TreeNode)

    fun invalidateChildOrder()

    fun invalidateMeasurements()

    fun requestRemeasure()
}
