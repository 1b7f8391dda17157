// Stand-in for Compose UI's DelegatingNode (used by app/helpers/AppHelpers.kt): a modifier node that delegates to others.
package x

import L.ModifierNode

interface DelegatingModifier : ModifierNode
