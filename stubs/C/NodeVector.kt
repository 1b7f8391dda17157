// Stand-in for Compose's MutableVector of modifier nodes (used by app/helpers/AppHelpers.kt as the walk's stack).
package C

import L.ModifierNode

class NodeVector(initial: Array<ModifierNode?>) {
    @JvmField
    val items = ArrayList<ModifierNode>(initial.size)

    fun add(node: ModifierNode) {
        items.add(node)
    }
}
