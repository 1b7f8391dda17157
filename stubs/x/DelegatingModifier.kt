// Stand-in for Compose UI's DelegatingNode (used by app/helpers/AppHelpers.kt): a modifier node that delegates to others,
// the first of them its delegate, each next one the child of the one before.
package x

import L.ModifierNode

interface DelegatingModifier : ModifierNode {
    val delegate: ModifierNode?
}
