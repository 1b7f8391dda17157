// Stand-in for Compose UI's Modifier.Node (used by app/helpers/AppHelpers.kt): a node of a layout node's modifier chain.
package L

interface ModifierNode {
    val kindSet: Int
    val aggregateChildKindSet: Int
    val child: ModifierNode?
    val node: ModifierNode
}
