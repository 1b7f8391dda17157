// Stand-in: Compose UI's SemanticsNodeWithAdjustedBounds, the value of a node map (see SemanticsNode).
package app.platform

class NodeEntry(val node: SemanticsNode)
